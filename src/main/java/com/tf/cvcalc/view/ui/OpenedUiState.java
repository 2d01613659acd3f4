/*
 * Always enables Close. Enables Save unless the book's "boolean ReadOnly" flag is true; a missing
 * flag counts as false.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;

public class OpenedUiState extends UiUpdater {
	public static final OpenedUiState INSTANCE = new OpenedUiState();

	protected void update(CalcEditor editor) {
		action("Save").setEnabled(!editor.getBookView().getBook().getBoolean("boolean ReadOnly", false));
		action("Close").setEnabled(true);
	}
}
