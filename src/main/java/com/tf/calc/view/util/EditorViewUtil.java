package com.tf.calc.view.util;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.util.CustomPaths;

import java.io.File;

public class EditorViewUtil {
	/** Tells whether the path is a new book's name (Book1) rather than a file's path. */
	public static boolean isUntitledPath(String path) {
		return path == null || !new File(path).isAbsolute() && !CustomPaths.isCustomPath(path);
	}

	public static void refreshLayout(CalcEditor editor) {
		editor.revalidate();
		editor.repaint();
	}
}
