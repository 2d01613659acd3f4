/*
 * Sends a beforeBookClose event to the editor after storing it in CloseEvent.pending, and returns
 * true unless a listener cancelled it.
 */
package com.tf.cvcalc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.CloseEvent;

public class CloseActions {
	public static boolean closeAll(CalcEditor editor) {
		CloseEvent event = new CloseEvent(editor);
		CloseEvent.pending = event;
		editor.propertyChange(event);
		return !event.isCancelled();
	}
}
