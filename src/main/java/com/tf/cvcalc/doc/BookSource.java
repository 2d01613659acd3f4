/*
 * Fixed sheet count and column limit that a Book is built from; the CSV import uses 1 and 255.
 */
package com.tf.cvcalc.doc;

public class BookSource {
	private final int sheetCount;
	private final int maxColumn;

	public BookSource(int sheetCount, int maxColumn) {
		this.sheetCount = sheetCount;
		this.maxColumn = maxColumn;
	}

	public int getSheetCount() {
		return sheetCount;
	}

	public int getMaxColumn() {
		return maxColumn;
	}
}
