/*
 * Enables PivotRefresh only while the editor has a pivot controller.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

public class PivotToolUpdater extends UiUpdater {
	public static final PivotToolUpdater INSTANCE = new PivotToolUpdater();

	protected void update(CalcEditor editor) {
		action("PivotRefresh").setEnabled(editor.getPivotController() != null);
	}
}
