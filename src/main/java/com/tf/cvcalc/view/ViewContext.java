/*
 * Collects controls so they can be enabled or disabled together, in the order they were added.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.ctrl.CalcControl;

import java.util.*;

public class ViewContext {
	private final List<CalcControl> controls = new ArrayList<>();

	public void addControl(CalcControl control) {
		controls.add(control);
	}

	public void setControlsEnabled(boolean enabled) {
		for (CalcControl control : controls) {
			control.setEnabled(enabled);
		}
	}
}
