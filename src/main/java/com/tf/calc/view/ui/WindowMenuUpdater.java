/*
 * Disables the action of each floatable component named by the view manager during preview mode,
 * and enables them otherwise. The main bean must be a CalcViewManager.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.CalcViewManager;
import com.tf.cvcalc.view.ui.UiUpdater;

public class WindowMenuUpdater extends UiUpdater {
	public static final WindowMenuUpdater INSTANCE = new WindowMenuUpdater();

	protected void update(CalcEditor editor) {
		for (String name : ((CalcViewManager) editor.getMainBean()).getFloatableNames()) {
			action(name).setEnabled(!editor.isPreviewMode());
		}
	}
}
