/*
 * Inclusive rectangle of rows and columns; only the row bounds can change after construction.
 * isValid needs non-negative first indices with first not past last, so (2,0,1,0) is invalid while
 * (0,0,0,0) covers one cell.
 */
package com.tf.cvcalc.doc;

public class CellRange {
	private int firstRow, firstColumn, lastRow, lastColumn;

	public CellRange(int firstRow, int firstColumn, int lastRow, int lastColumn) {
		this.firstRow = firstRow;
		this.firstColumn = firstColumn;
		this.lastRow = lastRow;
		this.lastColumn = lastColumn;
	}

	public boolean isValid() {
		return firstRow >= 0 && firstColumn >= 0 && firstRow <= lastRow && firstColumn <= lastColumn;
	}

	public int getFirstRow() {
		return firstRow;
	}

	public void setFirstRow(int row) {
		firstRow = row;
	}

	public int getLastRow() {
		return lastRow;
	}

	public void setLastRow(int row) {
		lastRow = row;
	}

	public int getFirstColumn() {
		return firstColumn;
	}

	public int getLastColumn() {
		return lastColumn;
	}
}
