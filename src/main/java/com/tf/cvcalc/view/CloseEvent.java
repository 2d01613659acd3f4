package com.tf.cvcalc.view;

import com.tf.cvcalc.base.CalcPropertyChangeEvent;

/** Sent as "beforeBookClose" before a book closes; a listener may cancel the close. */
public class CloseEvent extends CalcPropertyChangeEvent {
	public static CloseEvent pending;
	private boolean cancelled;

	public CloseEvent(Object source) {
		super(source, "beforeBookClose", null, null);
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
