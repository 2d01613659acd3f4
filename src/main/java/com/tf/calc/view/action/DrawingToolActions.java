/*
 * Repaints the container only when a drawing handler is present; a null handler does nothing.
 */
package com.tf.calc.view.action;

import com.tf.drawing.handler.DrawingHandler;

import java.awt.Container;

public class DrawingToolActions {
	public static void refresh(DrawingHandler handler, Container container) {
		if (handler != null) {
			container.repaint();
		}
	}
}
