/*
 * Docks a floatable panel at the north edge under a title label taken from the panel's component
 * name; the panel must also be an AWT Component.
 */
package com.tf.calc.view;

import com.tf.common.control.FloatableComponent;
import com.tf.common.kong.Kong;
import com.tf.common.kong.layout.DockedToolBarContainer;

import java.awt.*;

import javax.swing.JLabel;

public class DockingWindowContainer extends DockedToolBarContainer {
	public DockingWindowContainer(Kong kong, FloatableComponent panel) {
		super(kong, panel, new JLabel(((Component) panel).getName()), BorderLayout.NORTH);
	}
}
