/*
 * Marks FullScreen as selected while the editor has a full window, and PrintPreview as selected
 * while it is in preview mode.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

import javax.swing.Action;

public class WindowControlsUpdater extends UiUpdater {
	public static final WindowControlsUpdater INSTANCE = new WindowControlsUpdater();

	protected void update(CalcEditor editor) {
		action("FullScreen").putValue(Action.SELECTED_KEY, editor.getFullWindow() != null);
		action("PrintPreview").putValue(Action.SELECTED_KEY, editor.isPreviewMode());
	}
}
