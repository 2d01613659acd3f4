/*
 * Dialog, property-name and path helpers for editors, plus the update of the window title.
 */
package com.tf.cvcalc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.base.util.PathNames;
import com.tf.cvcalc.doc.util.PathUtils;

import javax.swing.JOptionPane;

public class ViewUtils {
	public static void showMessage(CalcEditor editor, String message, int messageType) {
		JOptionPane.showMessageDialog(editor, message, editor.getApplicationName(), messageType);
	}

	public static int confirm(CalcEditor editor, String message, int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(editor, message, editor.getApplicationName(), optionType, messageType);
	}

	public static int confirmWithoutOwner(String message, int optionType, int messageType) {
		// This dialog has no owner, so its title is "Calc" instead of the editor's application
		// name.
		return JOptionPane.showConfirmDialog(null, message, "Calc", optionType, messageType);
	}

	public static boolean isFormulaViewProperty(String name) {
		return "showFormulas".equals(name) || "activeSheet".equals(name);
	}

	public static boolean isPasteStateProperty(String name) {
		return "selectionChanged".equals(name) || "cellEdited".equals(name);
	}

	public static boolean isRecoveredPath(String path) {
		// A null path never counts as recovered; otherwise only the ".recovered" ending decides.
		return path != null && path.endsWith(PathNames.RECOVERED_EXTENSION);
	}

	public static String getRecoveredName(String originalPath) {
		return PathUtils.getFileName(originalPath);
	}

	public static void refreshView(CalcEditor editor) {
		editor.getBookView().revalidate();
		editor.getBookView().repaint();
	}

	public static void updateWindow(BookWindow window) {
		CalcEditor editor = (CalcEditor) window;
		// Returns early while no view or book is set, leaving the title unchanged.
		if (editor.getBookView() == null || editor.getBookView().getBook() == null) {
			return;
		}
		String name = PathUtils.getFileName(editor.getFilePath());
		boolean readOnly = editor.getBookView().getBook().getBoolean("boolean ReadOnly", false);
		// The title is "name - app" or "name [Read-Only] - app"; with no file name it is the
		// application name alone.
		editor.setTitle((name == null || name.length() == 0 ? "" : name + (readOnly ? " [Read-Only]" : "") + " - ") + editor.getApplicationName());
	}
}
