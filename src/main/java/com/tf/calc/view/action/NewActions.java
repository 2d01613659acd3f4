/*
 * The New action clears the active editor when it can open a book and otherwise starts a new
 * editor with no file. getNewDocumentName hands out numbered names from a counter kept in the book
 * registry.
 */
package com.tf.calc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.doc.BookRegistry;
import com.tf.cvcalc.view.ActiveEditors;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NewActions extends AbstractAction {
	public static final NewActions NEW = new NewActions();

	private NewActions() {
		super("New");
	}

	public void actionPerformed(ActionEvent e) {
		CalcEditor editor = ActiveEditors.getInstance().getActive();
		if (editor.canOpen()) {
			editor.clear();
		} else {
			CalcEditor.start(null);
		}
	}

	public static String getNewDocumentName() {
		BookRegistry registry = BookRegistry.getInstance();
		Integer next = (Integer) registry.getProperty("NextBookNumber");
		// The counter starts at 1 when absent and is stored one higher on each call, so successive
		// calls return Book1, Book2 and so on.
		int n = next == null ? 1 : next.intValue();
		registry.setProperty("NextBookNumber", Integer.valueOf(n + 1));
		return "Book" + n;
	}
}
