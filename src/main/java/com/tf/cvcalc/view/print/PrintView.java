/*
 * Base Swing component for print views, each drawing the PrintModel it is given.
 */
package com.tf.cvcalc.view.print;

import javax.swing.JComponent;

public abstract class PrintView extends JComponent {
	protected final PrintModel model;

	protected PrintView(PrintModel model) {
		this.model = model;
	}
}
