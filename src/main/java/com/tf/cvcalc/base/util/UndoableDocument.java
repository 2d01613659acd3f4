/*
 * A source of undoable edits whose listeners can be added and removed.
 */
package com.tf.cvcalc.base.util;

import javax.swing.event.UndoableEditListener;

public interface UndoableDocument {
	void addUndoableEditListener(UndoableEditListener listener);

	void removeUndoableEditListener(UndoableEditListener listener);
}
