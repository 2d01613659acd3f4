/*
 * Toggles the global comment display between mode 2, where comments are shown, and mode 1, where
 * they are hidden. It keeps the action's selected state in step, repaints the active editor's book
 * view and refreshes that editor's comment menu item.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.CommentSettings;
import com.tf.calc.editor.CalcEditor2;
import com.tf.cvcalc.view.ActiveEditors;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CommentDisplayAction extends AbstractAction {
	public static final CommentDisplayAction INSTANCE = new CommentDisplayAction();

	private CommentDisplayAction() {
		super("Comments");
		putValue(SELECTED_KEY, Boolean.FALSE);
	}

	public void actionPerformed(ActionEvent e) {
		// Any mode other than 2 counts as hidden, so mode 1 or any other value switches to
		// showing.
		boolean show = CommentSettings.getCommentMode() != 2;
		CommentSettings.setCommentMode(show ? 2 : 1);
		if (show) {
			showAll();
		} else {
			hideAll();
		}
		CalcEditor2.updateCommentMenuItem(ActiveEditors.getInstance().getActive().getJMenuBar());
	}

	/**
	 * Neither showAll nor hideAll touches the mode, so callers can change the display without
	 * changing the global setting.
	 */
	public void showAll() {
		putValue(SELECTED_KEY, Boolean.TRUE);
		ActiveEditors.getInstance().getActive().getBookView().repaint();
	}

	public void hideAll() {
		putValue(SELECTED_KEY, Boolean.FALSE);
		ActiveEditors.getInstance().getActive().getBookView().repaint();
	}
}
