/*
 * Enables PrintPreview while the editor is in preview mode or the active sheet holds at least one
 * cell value.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

public class AutoFilterUpdater extends UiUpdater {
	public static final AutoFilterUpdater INSTANCE = new AutoFilterUpdater();

	protected void update(CalcEditor editor) {
		action("PrintPreview").setEnabled(editor.isPreviewMode() || editor.getBookView().getActiveSheet().getDataRange() != null);
	}
}
