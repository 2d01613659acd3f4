/*
 * Base panel for a book's view. Subclasses supply the book, the grid table and sheet selection.
 * The base class gives the active sheet, or null while no book is set, and sends edits posted
 * through postEdit to listeners through UndoableEditSupport, with itself as the source.
 * isChartSheet depends only on getChartSheetView, so overriding that one method changes both.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.base.util.UndoableDocument;
import com.tf.cvcalc.doc.*;

import javax.swing.*;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.*;

public abstract class BookView extends JPanel implements DocumentView, UndoableDocument {
	private final UndoableEditSupport undoSupport = new UndoableEditSupport(this);

	public abstract Book getBook();

	public abstract JTable getGridView();

	public abstract void selectSheet(int index);

	public SheetModel getActiveSheet() {
		Book book = getBook();
		return book == null ? null : book.getActiveSheet();
	}

	public void addUndoableEditListener(UndoableEditListener listener) {
		undoSupport.addUndoableEditListener(listener);
	}

	public void removeUndoableEditListener(UndoableEditListener listener) {
		undoSupport.removeUndoableEditListener(listener);
	}

	public void postEdit(UndoableEdit edit) {
		undoSupport.postEdit(edit);
	}

	/** Returns the view of the chart sheet shown; books here hold no chart sheets. */
	public Object getChartSheetView() {
		return null;
	}

	public boolean isChartSheet() {
		return getChartSheetView() != null;
	}
}
