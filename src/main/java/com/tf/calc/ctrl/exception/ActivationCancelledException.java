/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package com.tf.calc.ctrl.exception;

public class ActivationCancelledException extends RuntimeException {
	public ActivationCancelledException(String message) {
		super(message);
	}
}
