// Stand-in: the office shell's toggle menu item.
package com.tf.common.control;

import javax.swing.*;

public class ToggleMenuItem extends JCheckBoxMenuItem {
	public ToggleMenuItem(Action a) {
		super(a);
	}
}
