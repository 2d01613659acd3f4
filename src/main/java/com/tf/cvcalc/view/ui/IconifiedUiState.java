/*
 * Disables the FullScreen and PrintPreview actions while the editor's frame is minimized, as shown
 * by the ICONIFIED bit of its extended state, and enables them otherwise.
 */
package com.tf.cvcalc.view.ui;

import com.tf.calc.editor.CalcEditor;

import java.awt.Frame;

public class IconifiedUiState extends UiUpdater {
	public static final IconifiedUiState INSTANCE = new IconifiedUiState();

	protected void update(CalcEditor editor) {
		boolean iconified = (editor.getFrame().getExtendedState() & Frame.ICONIFIED) != 0;
		action("FullScreen").setEnabled(!iconified);
		action("PrintPreview").setEnabled(!iconified);
	}
}
