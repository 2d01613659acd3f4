/*
 * Turns the drawing tools on only when the book view is editable and the active sheet is not
 * protected. The book view must be a MultiSheetView, or the cast fails.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.MultiSheetView;
import com.tf.cvcalc.view.ui.UiUpdater;

public class DrawingUiState extends UiUpdater {
	public static final DrawingUiState INSTANCE = new DrawingUiState();

	protected void update(CalcEditor editor) {
		MultiSheetView view = (MultiSheetView) editor.getBookView();
		editor.getDrawingManager().setToolsEnabled(view.isEditable() && !view.getActiveSheet().isProtected());
	}
}
