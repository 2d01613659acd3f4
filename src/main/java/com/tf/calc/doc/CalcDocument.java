/*
 * Wraps a Book and hands out its active sheet as the current editing context.
 */
package com.tf.calc.doc;

import com.tf.cvcalc.doc.*;

public class CalcDocument {
	private final Book book;

	public CalcDocument(Book book) {
		this.book = book;
	}

	public Book getBook() {
		return book;
	}

	public SheetModel getEditContext() {
		return book.getActiveSheet();
	}
}
