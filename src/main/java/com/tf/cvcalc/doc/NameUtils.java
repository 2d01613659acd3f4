/*
 * Cuts the name at its last dot unless that dot comes first, so ".cfg" stays whole.
 */
package com.tf.cvcalc.doc;

public class NameUtils {
	public static String toDisplayName(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return dot > 0 ? fileName.substring(0, dot) : fileName;
	}
}
