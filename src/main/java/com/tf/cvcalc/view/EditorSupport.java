package com.tf.cvcalc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.ctrl.EditBlockUpdater;
import com.tf.cvcalc.view.ui.*;

import java.awt.*;

import javax.swing.JMenu;

public class EditorSupport {
	public static void afterClear(CalcEditor editor) {
		editor.getActiveUndoManager().discardAllEdits();
		ViewUtils.updateWindow(editor);
	}

	public static void afterShowBook(CalcEditor editor) {
		ViewUtils.updateWindow(editor);
		EditorBarUpdater.INSTANCE.update();
		SheetTabUpdater.INSTANCE.update();
		EditBlockUpdater.INSTANCE.update();
	}

	public static Component findComponent(Container parent, String name) {
		if (parent == null) {
			return null;
		}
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
