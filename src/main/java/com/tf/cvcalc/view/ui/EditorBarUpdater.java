/*
 * Points the editor's document toolbar at the active sheet. The toolbar is looked up by name, and
 * the update is skipped when the editor has none.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.ui.DocumentToolBar;
import com.tf.cvcalc.view.EditorSupport;

public class EditorBarUpdater extends UiUpdater {
	public static final EditorBarUpdater INSTANCE = new EditorBarUpdater();

	protected void update(CalcEditor editor) {
		DocumentToolBar bar = (DocumentToolBar) EditorSupport.findComponent(editor, "DocumentToolBar");
		if (bar != null) {
			bar.showCell(editor.getBookView().getActiveSheet());
		}
	}
}
