/*
 * Shared input map that binds both Shift+F10 and the keyboard's context-menu key to one
 * "contextMenu" action name, for copying into a view's own input map.
 */
package com.tf.cvcalc.view.ui;

import java.awt.event.*;

import javax.swing.*;

public class ContextMenuKeys extends InputMap {
	private static final ContextMenuKeys INSTANCE = new ContextMenuKeys();

	private ContextMenuKeys() {
		put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK), "contextMenu");
		put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), "contextMenu");
	}

	public static ContextMenuKeys getInstance() {
		return INSTANCE;
	}
}
