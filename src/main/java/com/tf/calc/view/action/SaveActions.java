/*
 * Save settles on a target path, then save either writes on the editor's thread pool and reports
 * back on the event thread, or writes and reports at once. write returns any IOException instead
 * of throwing it, so both routes hand the same result to saved. saved then either shows the error
 * or records the new path, the lock state and the unmodified flag.
 */
package com.tf.calc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.BookViewPanel;
import com.tf.calc.view.filter.CalcExportFilterFactory;
import com.tf.calc.view.util.EditorViewUtil;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.Book;
import com.tf.cvcalc.view.*;
import com.tf.common.util.CustomPaths;
import com.tf.io.*;

import java.awt.event.ActionEvent;
import java.io.*;

import javax.swing.*;

/**
 * File > Save: writes the active editor's book to its path, asking for one
 * for an untitled book; in the background unless the book says "boolean ASync" false.
 */
public class SaveActions extends AbstractAction {
	public static final SaveActions SAVE = new SaveActions();

	private SaveActions() {
		super("Save");
	}

	public void actionPerformed(ActionEvent e) {
		CalcEditor editor = ActiveEditors.getInstance().getActive();
		Book book = editor.getBookView().getBook();
		String path = book.getString("String Path", null);
		// A read-only book returns before any dialog appears.
		if (book.getBoolean("boolean ReadOnly", false)) {
			return;
		}
		if (EditorViewUtil.isUntitledPath(path)) {
			JFileChooser chooser = new JFileChooser();
			// The chooser suggests the current name plus .csv, so Book1 is offered as Book1.csv;
			// cancelling aborts the save.
			chooser.setSelectedFile(new File(path + ".csv"));
			if (chooser.showSaveDialog(editor) != JFileChooser.APPROVE_OPTION) {
				return;
			}
			path = chooser.getSelectedFile().getAbsolutePath();
		}
		save(editor, book, path);
	}

	/** Writes the book to the path and tells the editor it was saved there. */
	static void save(CalcEditor editor, Book book, String path) {
		BookViewPanel view = (BookViewPanel) editor.getBookView();
		if (book.getBoolean("boolean ASync", true)) {
			// The future is kept on the view while the save runs and is cleared on the event
			// thread just before saved runs.
			view.setPendingTask(editor.getThreadPool().submit(() -> {
				IOException error = write(editor, book, path);
				// Results go back through invokeLater, so book state and dialogs are changed on
				// the event thread.
				SwingUtilities.invokeLater(() -> {
					view.setPendingTask(null);
					saved(editor, book, path, error);
				});
			}));
		} else {
			saved(editor, book, path, write(editor, book, path));
		}
	}

	private static IOException write(CalcEditor editor, Book book, String path) {
		// Custom paths are written through an XFile and all other paths through a plain File.
		try {
			((CalcExportFilterFactory) editor.getApplication().getProperty("exportFilterFactory")).write(book, CustomPaths.isCustomPath(path) ? new XFile(path) : new File(path));
			return null;
		} catch (IOException e) {
			return e;
		}
	}

	private static void saved(CalcEditor editor, Book book, String path, IOException error) {
		if (error != null) {
			// On failure the book keeps its old path and modified state.
			ViewUtils.showMessage(editor, error.getMessage(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The lock is taken on the new path, and its result is stored under Opened File.
		book.setBoolean("Opened File", XFUtil.lockFile(editor, path));
		book.setString("String Path", path);
		book.setModified(false);
		// If the editor no longer has a book view, no saveSucceed event is sent.
		if (editor.getBookView() != null) {
			editor.propertyChange(new CalcPropertyChangeEvent(editor, "saveSucceed", null, path));
		}
	}
}
