/*
 * Pairs a book with its window; it registers itself in BookRegistry when created and removes
 * itself on close. getPath reads the book's "String Path" property and can reduce it to the file
 * name and drop the extension.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.doc.util.PathUtils;

public class OpenBook {
	private final Book book;
	private final BookWindow window;

	public OpenBook(Book book, BookWindow window) {
		this.book = book;
		this.window = window;
		BookRegistry.getInstance().add(this);
	}

	public Book getBook() {
		return book;
	}

	public BookWindow getWindow() {
		return window;
	}

	public String getPath(boolean fileNameOnly, boolean withoutExtension) {
		String path = book.getString("String Path", null);
		path = fileNameOnly ? PathUtils.getFileName(path) : path;
		return withoutExtension ? NameUtils.toDisplayName(path) : path;
	}

	public void close() {
		BookRegistry.getInstance().remove(this);
	}
}
