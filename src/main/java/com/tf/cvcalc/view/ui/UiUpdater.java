/*
 * Base for UI refreshers: update() passes the active editor to the subclass only when that editor
 * shows a book, and action() looks names up in DefaultActionMap.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.DefaultActionMap;
import com.tf.cvcalc.view.ActiveEditors;

import javax.swing.Action;

public abstract class UiUpdater {
	public void update() {
		CalcEditor editor = ActiveEditors.getInstance().getActive();
		if (editor != null && editor.getBookView() != null && editor.getBookView().getBook() != null) {
			update(editor);
		}
	}

	protected abstract void update(CalcEditor editor);

	protected static Action action(String name) {
		return DefaultActionMap.MAP.get(name);
	}
}
