/*
 * Captures a book's active sheet at construction and reports that sheet's data range as the print
 * range.
 */
package com.tf.cvcalc.view.print;

import com.tf.cvcalc.doc.*;

public class PrintModel {
	private final SheetModel sheet;

	public PrintModel(Book book) {
		sheet = book.getActiveSheet();
	}

	public SheetModel getSheet() {
		return sheet;
	}

	public CellRange getPrintRange() {
		return sheet.getDataRange();
	}
}
