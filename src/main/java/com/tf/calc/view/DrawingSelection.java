/*
 * Tracks the current drawing handler, where a null handler means no drawing is selected.
 */
package com.tf.calc.view;

import com.tf.drawing.handler.DrawingHandler;

public class DrawingSelection {
	private DrawingHandler handler;

	public boolean isActive() {
		return handler != null;
	}

	public DrawingHandler getHandler() {
		return handler;
	}
}
