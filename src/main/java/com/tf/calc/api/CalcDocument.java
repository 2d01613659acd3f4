/*
 * Pairs an editor with the book it shows and hands both out unchanged, so callers reach the editor
 * and the book through one document object.
 */
package com.tf.calc.api;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.api.IDocument;
import com.tf.cvcalc.doc.Book;

public class CalcDocument implements IDocument {
	private final CalcEditor editor;
	private final Book book;

	public CalcDocument(CalcEditor editor, Book book) {
		this.editor = editor;
		this.book = book;
	}

	public CalcEditor getEditor() {
		return editor;
	}

	public Book getBook() {
		return book;
	}
}
