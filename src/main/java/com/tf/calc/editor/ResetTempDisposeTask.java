/*
 * Queued by StandaloneEditorMode.shutdown to set the tempDispose application property back to
 * false on a later event-thread turn.
 */
package com.tf.calc.editor;

import com.tf.common.manager.AppManager;

class ResetTempDisposeTask implements Runnable {
	
	final StandaloneEditorMode owner;
	
	ResetTempDisposeTask(StandaloneEditorMode o) {
		this.owner = o;
	}
	
	public void run() {
		AppManager.getInstance().setProperty("tempDispose", Boolean.FALSE);
	}
}
