// Stand-in: the office shell's file layer (in-process file locks).
package com.tf.io;

import java.io.*;
import java.util.*;

public class XFUtil {
	private static final Map<String, Object> LOCKS = new HashMap<>();

	public static synchronized boolean lockFile(Object owner, String path) {
		Object holder = LOCKS.putIfAbsent(key(path), owner);
		return holder == null || holder == owner;
	}

	public static synchronized void releaseFile(Object owner, String path) throws IOException {
		String key = key(path);
		if (LOCKS.get(key) != owner) {
			throw new IOException("not locked by this owner: " + path);
		}
		LOCKS.remove(key);
	}

	private static String key(String path) {
		return new File(path).getAbsolutePath();
	}
}
