// Stand-in: the office shell's custom file system errors.
package com.tf.io.custom;

public class CustomFileSystemErrors {
	private static volatile String error;

	public static boolean hasError() {
		return error != null;
	}

	public static String getErrorMessage() {
		return error;
	}

	public static void setError(String message) {
		error = message;
	}
}
