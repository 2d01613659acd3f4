/*
 * Checks the "file/open" permission. A value of 1 allows opening and returns false; any other
 * value shows an error naming the path and returns true.
 */
package com.tf.calc.view.util;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.security.TFAclManager;
import com.tf.cvcalc.view.ViewUtils;

import javax.swing.JOptionPane;

public class OpenChecks {
	public static boolean isBlocked(CalcEditor editor, String path) {
		if (TFAclManager.getManager(1).getPermission("file/open") == 1) {
			return false;
		}
		ViewUtils.showMessage(editor, "Opening " + path + " is not permitted.", JOptionPane.ERROR_MESSAGE);
		return true;
	}
}
