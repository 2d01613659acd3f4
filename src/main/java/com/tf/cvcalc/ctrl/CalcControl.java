/*
 * A control that ViewContext enables or disables together with the others.
 */
package com.tf.cvcalc.ctrl;

public interface CalcControl {
	void setEnabled(boolean enabled);
}
