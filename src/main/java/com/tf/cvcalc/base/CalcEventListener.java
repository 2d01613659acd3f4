/*
 * Marker type for calc event listeners; it adds nothing to PropertyChangeListener.
 */
package com.tf.cvcalc.base;

import java.beans.PropertyChangeListener;

public interface CalcEventListener extends PropertyChangeListener {
}
