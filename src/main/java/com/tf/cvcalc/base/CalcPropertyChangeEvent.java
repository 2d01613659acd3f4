/*
 * Property change event type for calc events; it passes its arguments unchanged to
 * PropertyChangeEvent.
 */
package com.tf.cvcalc.base;

import java.beans.PropertyChangeEvent;

public class CalcPropertyChangeEvent extends PropertyChangeEvent {
	public CalcPropertyChangeEvent(Object source, String propertyName, Object oldValue, Object newValue) {
		super(source, propertyName, oldValue, newValue);
	}
}
