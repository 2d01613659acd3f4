/*
 * Remembers the parent directory of the last opened path for the next file chooser; it is null
 * when the path has no parent.
 */
package com.tf.calc.doc;

import java.io.File;

public class PathHandler {
	private static String lastDirectory;

	public static void handleOpenedPath(String path) {
		lastDirectory = new File(path).getParent();
	}

	public static String getLastDirectory() {
		return lastDirectory;
	}
}
