/*
 * Looks up strings from one bundle loaded once; a missing key throws MissingResourceException.
 */
package com.tf.calc.doc;

import java.util.ResourceBundle;

public class Messages {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.tf.calc.doc.messages");

	public static String getString(String key) {
		return BUNDLE.getString(key);
	}
}
