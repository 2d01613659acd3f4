/*
 * Returns the single shared CalcApplication from its static accessor.
 */
package com.tf.calc.view;

import com.tf.cvcalc.doc.CalcApplication;

public class CalcViewFactory {
	public static CalcApplication getApplication() {
		return CalcApplication.getInstance();
	}
}
