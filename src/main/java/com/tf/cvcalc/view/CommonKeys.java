/*
 * Shared input map that binds Escape to the "cancel" action name KeyActions provides.
 */
package com.tf.cvcalc.view;

import java.awt.event.KeyEvent;

import javax.swing.*;

public class CommonKeys extends InputMap {
	private static final CommonKeys INSTANCE = new CommonKeys();

	private CommonKeys() {
		put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
	}

	public static CommonKeys getInstance() {
		return INSTANCE;
	}
}
