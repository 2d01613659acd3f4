/*
 * Returns the book's sheet at the given index.
 */
package com.tf.cvcalc.doc;

public class SheetRefUtil {
	public static SheetModel getSheetRef(Book book, int index) {
		return book.getSheet(index);
	}
}
