/*
 * Contract for a view that exposes its editor and text component.
 */
package com.tf.calc.view;

import javax.swing.text.JTextComponent;

public interface ChartSheetView {
	ChartSheetView getEditor();

	JTextComponent getTextComponent();
}
