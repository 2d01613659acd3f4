/*
 * Shows the active sheet's selection in the status bar as the first and last cell names joined by
 * a colon, so a one-cell selection shows the same name on both sides.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.GridView;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.ui.UiUpdater;

public class DragEndStatusUpdater extends UiUpdater {
	public static final DragEndStatusUpdater INSTANCE = new DragEndStatusUpdater();

	protected void update(CalcEditor editor) {
		CellRange sel = editor.getBookView().getActiveSheet().getSelection();
		editor.getCalcView().setStatus(GridView.cellName(sel.getFirstRow(), sel.getFirstColumn()) + ":" + GridView.cellName(sel.getLastRow(), sel.getLastColumn()));
	}
}
