/*
 * Holds one global comment display mode, starting at 1 and shared by every caller.
 */
package com.tf.calc.doc;

public class CommentSettings {
	private static int commentMode = 1;

	public static int getCommentMode() {
		return commentMode;
	}

	public static void setCommentMode(int mode) {
		commentMode = mode;
	}
}
