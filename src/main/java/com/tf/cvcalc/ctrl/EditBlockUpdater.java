/*
 * Shared flag that disables the view context's controls and the Cut and Paste actions when set.
 * The change takes effect at the next update; setEditBlocked alone changes nothing on screen.
 */
package com.tf.cvcalc.ctrl;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

public class EditBlockUpdater extends UiUpdater {
	public static final EditBlockUpdater INSTANCE = new EditBlockUpdater();
	private boolean editBlocked;

	public void setEditBlocked(boolean blocked) {
		editBlocked = blocked;
	}

	protected void update(CalcEditor editor) {
		editor.getViewContext().setControlsEnabled(!editBlocked);
		action("Cut").setEnabled(!editBlocked);
		action("Paste").setEnabled(!editBlocked);
	}
}
