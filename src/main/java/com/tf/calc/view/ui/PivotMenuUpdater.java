/*
 * Sets the selected state of the PivotPanel action to whether the floatable component with that
 * name, the one PivotView names, is visible.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

import javax.swing.Action;

public class PivotMenuUpdater extends UiUpdater {
	public static final PivotMenuUpdater INSTANCE = new PivotMenuUpdater();

	protected void update(CalcEditor editor) {
		action("PivotPanel").putValue(Action.SELECTED_KEY, editor.isFloatableComponentVisible("PivotPanel"));
	}
}
