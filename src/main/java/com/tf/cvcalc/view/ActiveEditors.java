/*
 * Singleton holding the most recently set editor; KeyActions reads it to find which editor a key
 * press acts on.
 */
package com.tf.cvcalc.view;

import com.tf.calc.editor.CalcEditor;

public class ActiveEditors {
	private static final ActiveEditors INSTANCE = new ActiveEditors();
	private CalcEditor active;

	public static ActiveEditors getInstance() {
		return INSTANCE;
	}

	public void setActive(CalcEditor editor) {
		active = editor;
	}

	public CalcEditor getActive() {
		return active;
	}
}
