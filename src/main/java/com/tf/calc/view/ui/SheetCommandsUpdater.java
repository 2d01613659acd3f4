/*
 * Enables ProtectSheet based only on the global permission state, regardless of the editor or the
 * sheet.
 */
package com.tf.calc.view.ui;

import com.tf.calc.ctrl.permission.PermissionState;
import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

public class SheetCommandsUpdater extends UiUpdater {
	public static final SheetCommandsUpdater INSTANCE = new SheetCommandsUpdater();

	protected void update(CalcEditor editor) {
		action("ProtectSheet").setEnabled(PermissionState.hasPermission());
	}
}
