/*
 * Shared focus traversal policy that gives a book window's first focus to its grid view.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.kong.KongWindow;

import java.awt.*;

import javax.swing.LayoutFocusTraversalPolicy;

public class BookFocusPolicy extends LayoutFocusTraversalPolicy {
	private static final BookFocusPolicy INSTANCE = new BookFocusPolicy();

	public static BookFocusPolicy getInstance() {
		return INSTANCE;
	}

	/**
	 * The root must be a KongWindow whose kong is a CalcEditor, or the casts throw. Without a book
	 * view, the layout policy's own default component is used.
	 */
	public Component getDefaultComponent(Container root) {
		CalcEditor editor = (CalcEditor) ((KongWindow) root).getKong();
		return editor.getBookView() != null ? editor.getBookView().getGridView() : super.getDefaultComponent(root);
	}
}
