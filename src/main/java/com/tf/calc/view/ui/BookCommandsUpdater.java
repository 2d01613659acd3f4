/*
 * Enables Save unless the book's "boolean ReadOnly" property is true; a missing property counts as
 * false.
 */
package com.tf.calc.view.ui;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.view.ui.UiUpdater;

public class BookCommandsUpdater extends UiUpdater {
	public static final BookCommandsUpdater INSTANCE = new BookCommandsUpdater();

	protected void update(CalcEditor editor) {
		action("Save").setEnabled(!editor.getBookView().getBook().getBoolean("boolean ReadOnly", false));
	}
}
