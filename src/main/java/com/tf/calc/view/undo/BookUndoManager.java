/*
 * Undo manager that keeps at most 100 edits and drops the oldest beyond that.
 */
package com.tf.calc.view.undo;

import com.tf.cvcalc.view.ViewUndoManager;

public class BookUndoManager extends ViewUndoManager {
	public BookUndoManager() {
		setLimit(100);
	}
}
