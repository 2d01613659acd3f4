/*
 * One shared holder for whether the window is maximized, false until it is set.
 */
package com.tf.calc.view;

public class WindowSettings {
	public static final WindowSettings INSTANCE = new WindowSettings();
	private boolean maximized;

	public boolean isMaximized() {
		return maximized;
	}

	public void setMaximized(boolean maximized) {
		this.maximized = maximized;
	}
}
