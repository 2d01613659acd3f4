/*
 * Keeps one clipboard flavor listener per book view, registered on the first update and removed by
 * detach, with the views themselves as map keys. Each update recomputes Copy, Cut and Paste from
 * the selection, the view's editability and whether the system clipboard offers text.
 */
package com.tf.calc.view;

import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.BookView;

import java.awt.Toolkit;
import java.awt.datatransfer.*;
import java.util.*;

/**
 * Enables Cut, Copy and Paste from the selection and the clipboard, and tells
 * the editor of a book view when the clipboard's contents change.
 */
public class ClipboardActionUpdater {
	public static final ClipboardActionUpdater INSTANCE = new ClipboardActionUpdater();
	private final Map<BookView, FlavorListener> listeners = new HashMap<>();

	public void update(BookView view) {
		attach(view);
		updateForSelection(view, view.getActiveSheet().getSelection());
	}

	public void updateForSelection(BookView view, CellRange selection) {
		// The cast requires every view passed in to be a MultiSheetView.
		boolean editable = ((MultiSheetView) view).isEditable() && !view.getActiveSheet().isProtected();
		DefaultActionMap.MAP.get("Copy").setEnabled(selection.isValid());
		DefaultActionMap.MAP.get("Cut").setEnabled(selection.isValid() && editable);
		boolean text;
		try {
			text = clipboard().isDataFlavorAvailable(DataFlavor.stringFlavor);
		} catch (IllegalStateException busy) {
			// When the clipboard is busy, Paste is treated as possible instead of being disabled.
			text = true;
		}
		DefaultActionMap.MAP.get("Paste").setEnabled(editable && text);
	}

	private void attach(BookView view) {
		// Guarantees at most one listener per view, so repeated updates do not stack listeners on
		// the clipboard.
		if (!listeners.containsKey(view)) {
			// The listener does not change any action itself; it sends a clipboardContents event
			// to the view's editor, which requires the view to be a BookViewPanel.
			FlavorListener listener = e -> ((BookViewPanel) view).editor.propertyChange(
					new CalcPropertyChangeEvent(clipboard(), "clipboardContents", null, null));
			listeners.put(view, listener);
			clipboard().addFlavorListener(listener);
		}
	}

	public void detach(BookView view) {
		// The map holds the only reference to each listener, so detach is the one way to
		// unregister a view's listener from the system clipboard.
		FlavorListener listener = listeners.remove(view);
		if (listener != null) {
			clipboard().removeFlavorListener(listener);
		}
	}

	static Clipboard clipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}
}
