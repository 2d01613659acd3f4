/*
 * Undo manager that refreshes EditActions after each change to its edit list: a new edit, an undo,
 * a redo, or discarding all edits.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.view.action.EditActions;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoManager;

public class ViewUndoManager extends UndoManager {
	public void undoableEditHappened(UndoableEditEvent e) {
		super.undoableEditHappened(e);
		EditActions.INSTANCE.update(this);
	}

	public synchronized void undo() {
		super.undo();
		EditActions.INSTANCE.update(this);
	}

	public synchronized void redo() {
		super.redo();
		EditActions.INSTANCE.update(this);
	}

	public synchronized void discardAllEdits() {
		super.discardAllEdits();
		EditActions.INSTANCE.update(this);
	}
}
