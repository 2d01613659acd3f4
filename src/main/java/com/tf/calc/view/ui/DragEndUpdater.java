/*
 * Passes the book view and the active sheet's selection to ClipboardActionUpdater, which updates
 * the clipboard actions for that selection.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.ClipboardActionUpdater;
import com.tf.cvcalc.view.ui.UiUpdater;

public class DragEndUpdater extends UiUpdater {
	public static final DragEndUpdater INSTANCE = new DragEndUpdater();

	protected void update(CalcEditor editor) {
		ClipboardActionUpdater.INSTANCE.updateForSelection(editor.getBookView(), editor.getBookView().getActiveSheet().getSelection());
	}
}
