/*
 * A panel that can float or dock. It counts as docked when its floatable container is a
 * DockingWindowContainer, and refresh lays it out again and repaints it.
 */
package com.tf.calc.view.dlg;

import com.tf.calc.view.DockingWindowContainer;
import com.tf.common.control.FloatableComponent;
import com.tf.common.kong.Kong;

import javax.swing.JPanel;

public class DockablePanel extends JPanel implements FloatableComponent {
	public boolean isDocked() {
		return Kong.findFloatableContainer(this) instanceof DockingWindowContainer;
	}

	public void refresh() {
		revalidate();
		repaint();
	}
}
