/*
 * Undoes an edit by restoring a snapshot of the sheet's cells. Undo captures the current cells as
 * the redo snapshot, then restores the snapshot taken before the edit; redo restores the captured
 * snapshot. Both mark the book modified and repaint the source. The sheet is fixed to the
 * document's edit context at construction.
 */
package com.tf.calc.view.undo;

import com.tf.calc.doc.CalcDocument;
import com.tf.cvcalc.doc.SheetModel;

import java.awt.Component;

import javax.swing.undo.AbstractUndoableEdit;

public class CalcUndoableEdit extends AbstractUndoableEdit {
	private final String name;
	private final Component source;
	private final CalcDocument document;
	private final SheetModel sheet;
	private final Object undoState;
	private Object redoState;

	public CalcUndoableEdit(String name, Component source, CalcDocument document, Object undoState) {
		this.name = name;
		this.source = source;
		this.document = document;
		this.sheet = document.getEditContext();
		this.undoState = undoState;
	}

	public String getPresentationName() {
		return name;
	}

	public void undo() {
		super.undo();
		// This must run before restore, so that the redo snapshot holds the state after the edit.
		redoState = sheet.getUndoState();
		sheet.restore(undoState);
		document.getBook().setModified(true);
		source.repaint();
	}

	public void redo() {
		super.redo();
		sheet.restore(redoState);
		document.getBook().setModified(true);
		source.repaint();
	}
}
