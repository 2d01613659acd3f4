/*
 * The toolbar set of the basic view: Standard, Formatting and Drawing, returned as a new mutable
 * list on each call.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;

import java.util.List;

public class DefaultViewBean extends CalcViewManager {
	public DefaultViewBean(CalcEditor editor) {
		super(editor);
	}

	public List<String> getFloatableNames() {
		return names("Standard", "Formatting", "Drawing");
	}
}
