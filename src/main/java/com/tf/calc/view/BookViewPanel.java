/*
 * The base panel of a book view. It holds its editor, the shown book, an OpenBook controller made
 * for that book, and the handle of a background task such as a save in progress.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.view.*;

import java.util.concurrent.Future;

public abstract class BookViewPanel extends BookView {
	final CalcEditor editor;
	private Book book;
	private OpenBook controller;
	private Future<?> pendingTask;

	BookViewPanel(CalcEditor editor) {
		this.editor = editor;
	}

	public CalcEditor getEditor() {
		return editor;
	}

	public void setBook(StartupParameter sp) {
		// The previous book's controller is closed before a controller for the new book replaces
		// it.
		if (controller != null) {
			controller.close();
		}
		book = sp.getBook();
		controller = new OpenBook(book, editor);
	}

	public Book getBook() {
		return book;
	}

	public OpenBook getBookController() {
		return controller;
	}

	public Future<?> getPendingTask() {
		return pendingTask;
	}

	/**
	 * SaveActions stores a background save here and clears it to null on the event thread once the
	 * save finishes.
	 */
	public void setPendingTask(Future<?> task) {
		pendingTask = task;
	}
}
