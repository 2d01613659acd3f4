/*
 * Returns the last name element of a path, or null for a null path.
 */
package com.tf.cvcalc.doc.util;

import java.io.File;

public class PathUtils {
	public static String getFileName(String path) {
		return path == null ? null : new File(path).getName();
	}
}
