/*
 * Sets the selected state of the ShowFormulas and ProtectSheet toggle actions from the flags of
 * the editor's active sheet, so those toggles match that sheet.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.doc.SheetModel;

import javax.swing.Action;

public class ActiveSheetUpdater extends UiUpdater {
	public static final ActiveSheetUpdater INSTANCE = new ActiveSheetUpdater();

	protected void update(CalcEditor editor) {
		SheetModel sheet = editor.getBookView().getActiveSheet();
		action("ShowFormulas").putValue(Action.SELECTED_KEY, sheet.isShowFormulas());
		action("ProtectSheet").putValue(Action.SELECTED_KEY, sheet.isProtected());
	}
}
