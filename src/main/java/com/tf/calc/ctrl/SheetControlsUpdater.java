/*
 * Keeps Cut and Paste in step with editability: both are enabled only when the multi-sheet view is
 * editable and its active sheet is not protected.
 */
package com.tf.calc.ctrl;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.MultiSheetView;
import com.tf.cvcalc.view.ui.UiUpdater;

public class SheetControlsUpdater extends UiUpdater {
	public static final SheetControlsUpdater INSTANCE = new SheetControlsUpdater();

	protected void update(CalcEditor editor) {
		// The cast requires the editor's book view to be a MultiSheetView.
		MultiSheetView view = (MultiSheetView) editor.getBookView();
		boolean editable = view.isEditable() && !view.getActiveSheet().isProtected();
		action("Cut").setEnabled(editable);
		action("Paste").setEnabled(editable);
	}
}
