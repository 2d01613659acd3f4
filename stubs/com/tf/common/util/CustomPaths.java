// Stand-in: the office shell's custom file system paths.
package com.tf.common.util;

public class CustomPaths {
	public static boolean isCustomPath(String path) {
		return path != null && path.startsWith("custom:");
	}
}
