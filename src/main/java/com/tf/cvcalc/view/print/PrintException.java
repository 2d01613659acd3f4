/*
 * Checked exception that carries a message when a print view cannot be built.
 */
package com.tf.cvcalc.view.print;

public class PrintException extends Exception {
	public PrintException(String message) {
		super(message);
	}
}
