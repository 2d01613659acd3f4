/*
 * Event-thread task queued by StandaloneEditorMode.openDocument for the first book; it shows the
 * owner's editor through EditorDisplay.
 */
package com.tf.calc.editor;

import com.tf.calc.view.EditorDisplay;

class ShowEditorTask implements Runnable {

	final StandaloneEditorMode owner;
	
	ShowEditorTask(StandaloneEditorMode o) {
		this.owner = o;
	}
	
	public void run() {
		EditorDisplay.show(owner.editor);
	}
}
