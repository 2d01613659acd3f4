package com.tf.cvcalc.doc;

import java.util.*;

/**
 * The properties a book is shown with ("String Path", "boolean ReadOnly", ...).
 * Creating one for a book makes it the book's parameter, keeping the old values.
 */
public class StartupParameter {
	private final Book book;
	private final Map<String, Object> values = new HashMap<>();

	public StartupParameter(Book book) {
		this.book = book;
		if (book.parameter != null) {
			values.putAll(book.parameter.values);
		}
		book.parameter = this;
	}

	public Book getBook() {
		return book;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		Object v = values.get(key);
		return v instanceof Boolean ? ((Boolean) v).booleanValue() : defaultValue;
	}

	public String getString(String key, String defaultValue) {
		Object v = values.get(key);
		return v instanceof String ? (String) v : defaultValue;
	}
}
