/*
 * Base for a view manager that supplies the multi-sheet book view and its floatable components. It
 * keeps one BookSource and builds each new Book from it.
 */
package com.tf.cvcalc.view.bean;

import com.tf.common.control.FloatableComponent;
import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.view.BookView;

import java.util.List;

public abstract class MainBean {
	private final BookSource bookSource = new BookSource(3, 255);

	public abstract BookView getMultiSheetView();

	public abstract FloatableComponent createFloatableComponent(String key);

	public abstract List<String> getFloatableNames();

	public abstract List<String> getFloatableComponentKeys();

	public BookSource getBookSource() {
		return bookSource;
	}

	public Book createBook() {
		return new Book(bookSource);
	}

	/**
	 * Builds a fresh book on every call rather than returning a cached one.
	 */
	public Book getEmptyBook() {
		return createBook();
	}
}
