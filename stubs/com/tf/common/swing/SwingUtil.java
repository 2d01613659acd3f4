// Stand-in: the office shell's Swing utilities.
package com.tf.common.swing;

import java.awt.*;

import javax.swing.SwingUtilities;

public class SwingUtil {
	public static Frame getFrame(Component c) {
		if (c instanceof Frame) {
			return (Frame) c;
		}
		Window w = c == null ? null : SwingUtilities.getWindowAncestor(c);
		return w instanceof Frame ? (Frame) w : null;
	}
}
