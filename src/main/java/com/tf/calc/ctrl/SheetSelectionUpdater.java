/*
 * Collapses the book view's selection to the first cell of the current selection, scrolls that
 * cell into view, then refreshes the editor bar.
 */
package com.tf.calc.ctrl;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.EditorBarUpdater;

public class SheetSelectionUpdater extends com.tf.cvcalc.view.ui.UiUpdater {
	public static final SheetSelectionUpdater INSTANCE = new SheetSelectionUpdater();

	protected void update(CalcEditor editor) {
		((com.tf.calc.view.CalcBookView) editor.getBookView()).getSelectionController().reset(true, true);
		EditorBarUpdater.INSTANCE.update();
	}
}
