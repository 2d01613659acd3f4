/*
 * Holds one shared pair of Undo and Redo actions. update enables each action from a
 * ViewUndoManager's canUndo or canRedo result, and a null manager disables both. When fired, an
 * action fetches the active editor's undo manager and undoes or redoes only if that manager allows
 * it.
 */
package com.tf.cvcalc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.*;

import java.awt.event.ActionEvent;

import javax.swing.*;

public class EditActions extends ActionMap {
	public static final EditActions INSTANCE = new EditActions();

	private EditActions() {
		put("Undo", new UndoAction("Undo"));
		put("Redo", new UndoAction("Redo"));
		update(null);
	}

	public void update(ViewUndoManager manager) {
		get("Undo").setEnabled(manager != null && manager.canUndo());
		get("Redo").setEnabled(manager != null && manager.canRedo());
	}

	static class UndoAction extends AbstractAction {
		UndoAction(String name) {
			super(name);
		}

		public void actionPerformed(ActionEvent e) {
			CalcEditor editor = ActiveEditors.getInstance().getActive();
			ViewUndoManager manager = editor.getActiveUndoManager();
			// Both actions share one class, and the Action.NAME given at construction picks the
			// branch, so any name other than "Undo" acts as redo.
			if ("Undo".equals(getValue(Action.NAME))) {
				if (manager.canUndo()) {
					manager.undo();
				}
			} else if (manager.canRedo()) {
				manager.redo();
			}
		}
	}
}
