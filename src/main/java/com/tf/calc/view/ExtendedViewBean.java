/*
 * Appends Picture and PivotToolbar to the basic toolbar names, working on the fresh list the
 * superclass returns on each call.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;

import java.util.List;

public class ExtendedViewBean extends DefaultViewBean {
	public ExtendedViewBean(CalcEditor editor) {
		super(editor);
	}

	public List<String> getFloatableNames() {
		List<String> names = super.getFloatableNames();
		names.add("Picture");
		names.add("PivotToolbar");
		return names;
	}
}
