/*
 * Fills a MessageFormat pattern's placeholders with one argument.
 */
package com.tf.cvcalc.base.util;

import java.text.MessageFormat;

public class MessageFormatter {
	public static String format(String pattern, String argument) {
		return MessageFormat.format(pattern, argument);
	}
}
