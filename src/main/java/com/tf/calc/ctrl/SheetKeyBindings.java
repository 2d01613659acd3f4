/*
 * Maps Ctrl+PageDown and Ctrl+PageUp to the nextSheet and previousSheet actions, and once a book
 * is bound enables each only when a neighbouring sheet exists; refresh must run again whenever the
 * active sheet or sheet count changes.
 */
package com.tf.calc.ctrl;

import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.*;

import java.awt.event.*;

import javax.swing.*;

public class SheetKeyBindings extends InputMap {
	public static final SheetKeyBindings INSTANCE = new SheetKeyBindings();
	private OpenBook book;

	private SheetKeyBindings() {
		put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, InputEvent.CTRL_DOWN_MASK), "nextSheet");
		put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, InputEvent.CTRL_DOWN_MASK), "previousSheet");
	}

	public void bind(OpenBook book) {
		this.book = book;
		refresh();
	}

	public void refresh() {
		if (book != null) {
			Book b = book.getBook();
			// With 3 sheets and index 2 active, 2 < 2 fails, so nextSheet is disabled while
			// previousSheet stays enabled.
			KeyActions.getInstance().get("nextSheet").setEnabled(b.getActiveSheetIndex() < b.getSheetCount() - 1);
			KeyActions.getInstance().get("previousSheet").setEnabled(b.getActiveSheetIndex() > 0);
		}
	}
}
