/*
 * Lets a registry accept windows that should hear about book changes.
 */
package com.tf.cvcalc.view;

public interface WindowRegistry {
	void register(BookWindow window);
}
