/*
 * Shows an editor's book view and, if the editor sits inside a window, makes that window visible
 * and brings it to the front; the view must be a CalcEditor.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;

import java.awt.Window;

import javax.swing.SwingUtilities;

public class EditorDisplay {
	public static void show(EditorView view) {
		CalcEditor editor = (CalcEditor) view;
		editor.getBookView().setVisible(true);
		Window w = SwingUtilities.getWindowAncestor(editor);
		if (w != null) {
			w.setVisible(true);
			w.toFront();
		}
	}
}
