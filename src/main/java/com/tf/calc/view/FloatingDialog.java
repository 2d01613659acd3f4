/*
 * Holds a floatable panel in a dialog: floating makes it modeless, and otherwise it blocks input
 * to the other windows of its document.
 */
package com.tf.calc.view;

import com.tf.common.control.FloatableComponent;
import com.tf.common.kong.Kong;
import com.tf.common.kong.layout.FloatingToolBarContainer;

public class FloatingDialog extends FloatingToolBarContainer {
	public FloatingDialog(Kong kong, FloatableComponent panel) {
		super(kong, panel);
	}

	public void setFloating(boolean floating) {
		setModalityType(floating ? ModalityType.MODELESS : ModalityType.DOCUMENT_MODAL);
	}
}
