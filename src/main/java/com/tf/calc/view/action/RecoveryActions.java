/*
 * Saves the active editor's recovered book back to the path derived from its stored path, without
 * going to the background, and then clears the lock that keeps other books out of that editor.
 */
package com.tf.calc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.base.util.PathNames;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.ActiveEditors;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class RecoveryActions extends AbstractAction {
	public static final RecoveryActions SAVE_RECOVERED = new RecoveryActions();

	private RecoveryActions() {
		super("Save Recovered");
	}

	public void actionPerformed(ActionEvent e) {
		CalcEditor editor = ActiveEditors.getInstance().getActive();
		Book book = editor.getBookView().getBook();
		// Turning ASync off makes SaveActions.save write on this thread, so the lock is cleared
		// only after the write and its reporting finish.
		book.setBoolean("boolean ASync", false);
		SaveActions.save(editor, book, PathNames.toOriginalPath(book.getString("String Path", null)));
		SpecialPathActions.locked = false;
	}
}
