/*
 * Refreshes the sheet tabs. The editor's book view must be a MultiSheetView, or the cast throws.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.MultiSheetView;

public class SheetTabUpdater extends UiUpdater {
	public static final SheetTabUpdater INSTANCE = new SheetTabUpdater();

	protected void update(CalcEditor editor) {
		((MultiSheetView) editor.getBookView()).updateTabs();
	}
}
