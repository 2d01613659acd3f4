/*
 * Gives access to the application object that an editor view belongs to.
 */
package com.tf.calc.view;

import com.tf.cvcalc.doc.CalcApplication;

public interface EditorView {
	CalcApplication getApplication();
}
