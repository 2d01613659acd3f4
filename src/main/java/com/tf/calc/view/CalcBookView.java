/*
 * The concrete multi-sheet view: it exposes its grid as the undo source and passes IME enabling
 * and default font and format styling on to that grid.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;

import java.awt.Font;
import java.text.Format;

import javax.swing.JComponent;

public class CalcBookView extends MultiSheetView {
	CalcBookView(CalcEditor editor) {
		super(editor);
	}

	public void applyImeSettings() {
		grid.enableInputMethods(true);
	}

	/**
	 * This returns the same controller as getController, under the name the selection updater
	 * calls.
	 */
	public SheetController getSelectionController() {
		return getController();
	}

	public JComponent getUndoSource() {
		return grid;
	}

	public void applyDefaultStyle(Font font, Format format) {
		grid.applyStyle(font, format);
	}
}
