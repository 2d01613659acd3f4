// Stand-in: the office shell's custom file system info.
package com.tf.io.custom;

import java.util.*;

public class CustomFileSystemInfo {
	private static final Set<String> PATHS = Collections.synchronizedSet(new HashSet<>());

	public static void add(String path) {
		PATHS.add(path);
	}

	public static void removeCustomFileSystemInfo(String path) {
		PATHS.remove(path);
	}

	public static boolean contains(String path) {
		return PATHS.contains(path);
	}
}
