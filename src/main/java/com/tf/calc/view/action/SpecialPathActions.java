package com.tf.calc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ViewUtils;
import com.tf.io.XFile;

import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Opens the recovered copies of documents; while one is open and not saved,
 * no other book may take its editor's place.
 */
public class SpecialPathActions {
	public static boolean locked;

	public static boolean isSpecialPath(String path) {
		return ViewUtils.isRecoveredPath(path);
	}

	public static void openSpecialPath(CalcEditor editor, String path) {
		try {
			OpenActions.OPEN.open(editor, new XFile(path));
			locked = true;
		} catch (IOException e) {
			ViewUtils.showMessage(editor, e.getMessage(), JOptionPane.ERROR_MESSAGE);
		}
	}
}
