// Stand-in: the office shell's Kong floating container.
package com.tf.common.kong.layout;

import com.tf.common.control.FloatableComponent;
import com.tf.common.kong.Kong;

import java.awt.Component;
import java.awt.event.*;

import javax.swing.*;

public class FloatingToolBarContainer extends JDialog implements FloatableContainer {
	public FloatingToolBarContainer(Kong kong, FloatableComponent part) {
		super(SwingUtilities.getWindowAncestor(kong), ((Component) part).getName());
		getContentPane().add((Component) part);
		pack();
		setLocationRelativeTo(kong);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				kong.setFloating(getTitle(), false);
			}
		});
	}
}
