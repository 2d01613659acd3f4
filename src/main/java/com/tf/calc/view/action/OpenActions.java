/*
 * The Open action lets the user pick a file, starting in the last opened directory, and opens it
 * in the active editor when it can, otherwise in a newly started editor. open reads a file through
 * the application's import filter factory, records its path, marks it as opened, marks it
 * read-only when locking fails, and then shows the book.
 */
package com.tf.calc.view.action;

import com.tf.calc.doc.PathHandler;
import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.filter.CalcImportFilterFactory;
import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.view.*;
import com.tf.io.*;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.*;

public class OpenActions extends AbstractAction {
	public static final OpenActions OPEN = new OpenActions();

	private OpenActions() {
		super("Open");
	}

	public void actionPerformed(ActionEvent e) {
		CalcEditor editor = ActiveEditors.getInstance().getActive();
		// A null last directory makes the chooser start in the user's default directory.
		JFileChooser chooser = new JFileChooser(PathHandler.getLastDirectory());
		if (chooser.showOpenDialog(editor) == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getAbsolutePath();
			if (editor.canOpen()) {
				editor.open(path);
			} else {
				CalcEditor.start(path);
			}
		}
	}

	public void open(CalcEditor editor, XFile file) {
		Book book;
		try {
			// The application must carry an importFilterFactory property; a read error is shown to
			// the user and nothing opens.
			book = ((CalcImportFilterFactory) editor.getApplication().getProperty("importFilterFactory")).read(file);
		} catch (IOException e) {
			ViewUtils.showMessage(editor, e.getMessage(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		String path = file.getAbsolutePath();
		StartupParameter sp = book.getStartupParameter();
		sp.put("String Path", path);
		sp.put("Opened File", true);
		// The book opens read-only whenever the lock on its file cannot be taken.
		sp.put("boolean ReadOnly", !XFUtil.lockFile(editor, path));
		editor.showBook(sp);
	}
}
