/*
 * Process-wide singleton that tracks open books in the order they were added, and which one is
 * active. add makes the new book active. Removing the active book falls back to the last book
 * still listed, or to null. Changes reach the windows through a PropertyChangeSupport, and the
 * desktop mode comes from the application passed to setApplication.
 */
package com.tf.cvcalc.doc;

import com.tf.cvcalc.view.*;

import java.beans.*;
import java.util.*;

/**
 * The open books and the windows showing them; fires "activeBook" to the
 * registered windows when the active book changes.
 */
public class BookRegistry implements WindowRegistry {
	private static final BookRegistry INSTANCE = new BookRegistry();
	private static CalcApplication application;
	private final List<OpenBook> books = new ArrayList<>();
	/**
	 * Registry-local properties, kept apart from the application's properties.
	 */
	private final Map<String, Object> properties = new HashMap<>();
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	private OpenBook activeBook;

	public static BookRegistry getInstance() {
		return INSTANCE;
	}

	public static void setApplication(CalcApplication app) {
		application = app;
	}

	public void register(BookWindow window) {
		// Windows must also implement PropertyChangeListener, or this cast throws
		// ClassCastException.
		support.addPropertyChangeListener((PropertyChangeListener) window);
	}

	public void unregister(BookWindow window) {
		support.removePropertyChangeListener((PropertyChangeListener) window);
	}

	public void add(OpenBook book) {
		books.add(book);
		setActiveBook(book);
	}

	public void remove(OpenBook book) {
		books.remove(book);
		if (activeBook == book) {
			setActiveBook(books.isEmpty() ? null : books.get(books.size() - 1));
		}
	}

	public void setActiveBook(OpenBook book) {
		OpenBook old = activeBook;
		activeBook = book;
		// PropertyChangeSupport sends no event when the old and new values are the same non-null
		// book.
		support.firePropertyChange("activeBook", old, book);
	}

	public OpenBook getActiveBook() {
		return activeBook;
	}

	public int getBookCount() {
		return books.size();
	}

	public int getDesktopMode() {
		Object mode = application == null ? null : application.getProperty("desktopMode");
		// Defaults to 0 when there is no application or no "desktopMode" value; a set value must
		// be an Integer.
		return mode == null ? 0 : ((Integer) mode).intValue();
	}

	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}
}
