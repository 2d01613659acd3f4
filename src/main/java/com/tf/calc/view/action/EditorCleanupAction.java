/*
 * Releases editor actions by passing null to the shared edit actions' update.
 */
package com.tf.calc.view.action;

import com.tf.cvcalc.view.action.EditActions;

public class EditorCleanupAction {
	public static final EditorCleanupAction INSTANCE = new EditorCleanupAction();

	public void release() {
		EditActions.INSTANCE.update(null);
	}
}
