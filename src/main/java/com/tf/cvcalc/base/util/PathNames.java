/*
 * Strips a trailing ".recovered" from a path and returns other paths unchanged.
 */
package com.tf.cvcalc.base.util;

public class PathNames {
	public static final String RECOVERED_EXTENSION = ".recovered";

	public static String toOriginalPath(String path) {
		return path.endsWith(RECOVERED_EXTENSION) ? path.substring(0, path.length() - RECOVERED_EXTENSION.length()) : path;
	}
}
