/*
 * Works on one grid: it reports whether a formula is being typed, collapses the selection to a
 * single cell, and cancels editing on dispose.
 */
package com.tf.calc.view;

import com.tf.cvcalc.doc.CellRange;

import java.awt.Component;

import javax.swing.text.JTextComponent;

public class SheetController {
	private final GridView grid;

	SheetController(GridView grid) {
		this.grid = grid;
	}

	public boolean isReferencing() {
		Component c = grid.getEditorComponent();
		// True only while editing text that starts with =, so "=A1+" counts but "A1" does not.
		return grid.isEditing() && c instanceof JTextComponent && ((JTextComponent) c).getText().startsWith("=");
	}

	public void reset(boolean keepActiveCell, boolean scroll) {
		CellRange sel = grid.getSheet().getSelection();
		// Keeping the active cell uses the selection's first row and column, so a selection
		// starting at row 2, column 1 collapses to that one cell; otherwise the selection moves to
		// row 0, column 0.
		int row = keepActiveCell ? sel.getFirstRow() : 0, column = keepActiveCell ? sel.getFirstColumn() : 0;
		grid.changeSelection(row, column, false, false);
		if (scroll) {
			grid.scrollRectToVisible(grid.getCellRect(row, column, true));
		}
	}

	public void dispose() {
		if (grid.isEditing()) {
			// Cancelling rather than stopping discards any unfinished input.
			grid.getCellEditor().cancelCellEditing();
		}
	}
}
