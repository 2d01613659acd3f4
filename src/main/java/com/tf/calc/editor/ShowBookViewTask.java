/*
 * Event-thread task queued by EmbeddedEditorMode.openDocument when it creates a blank book; it
 * shows the given editor view through EditorDisplay.
 */
package com.tf.calc.editor;

import com.tf.calc.view.EditorDisplay;
import com.tf.calc.view.EditorView;

class ShowBookViewTask implements Runnable {

	final EmbeddedEditorMode mode;
	final EditorView view;
	
	ShowBookViewTask(EmbeddedEditorMode m, EditorView v) {
		this.mode = m;
		this.view = v;
	}
	
	public void run() {
		EditorDisplay.show(view);
	}
}
