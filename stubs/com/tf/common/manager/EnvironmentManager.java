// Stand-in: the office shell's environment manager (native menu).
package com.tf.common.manager;

import com.tf.common.kong.Kong;

import javax.swing.JMenuBar;

public class EnvironmentManager {
	private static final EnvironmentManager INSTANCE = new EnvironmentManager();

	public static EnvironmentManager getInstance() {
		return INSTANCE;
	}

	public void installNativeMenu(Kong kong, JMenuBar bar) {
		System.setProperty("apple.laf.useScreenMenuBar", "true");
		kong.setJMenuBar(bar);
	}
}
