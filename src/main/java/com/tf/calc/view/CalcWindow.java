/*
 * Marker interface: a BookWindow that adds no methods of its own.
 */
package com.tf.calc.view;

import com.tf.cvcalc.view.BookWindow;

public interface CalcWindow extends BookWindow {
}
