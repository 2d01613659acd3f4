/*
 * Helpers that run after an editor clears or shows a book, plus a recursive search for a component
 * by name.
 */
package com.tf.cvcalc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.ClipboardActionUpdater;
import com.tf.cvcalc.ctrl.EditBlockUpdater;
import com.tf.cvcalc.view.ui.EditorBarUpdater;

import java.awt.*;

import javax.swing.JMenu;

public class EditorSupport {
	public static void afterClear(CalcEditor editor) {
		editor.getActiveUndoManager().discardAllEdits();
	}

	public static void afterShowBook(CalcEditor editor) {
		ViewUtils.updateWindow(editor);
		EditorBarUpdater.INSTANCE.update();
		ClipboardActionUpdater.INSTANCE.update(editor.getBookView());
		EditBlockUpdater.INSTANCE.update();
	}

	/**
	 * Depth-first search that checks each child before its descendants and returns the first
	 * match. A null parent gives null, and the name must not be null.
	 */
	public static Component findComponent(Container parent, String name) {
		if (parent == null) {
			return null;
		}
		// A JMenu keeps its items in its popup menu, so getMenuComponents is needed to reach them.
		Component[] children = parent instanceof JMenu ? ((JMenu) parent).getMenuComponents() : parent.getComponents();
		for (Component c : children) {
			if (name.equals(c.getName())) {
				return c;
			}
			if (c instanceof Container) {
				Component found = findComponent((Container) c, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
