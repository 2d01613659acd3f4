/*
 * Opens files dropped onto a book view. A standalone drop opens every file, in the current editor
 * when it can open one and otherwise in a newly started editor. An embedded drop opens only the
 * first file. Both kinds of drop accept the drop as a copy and read the platform's file list.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.*;
import java.io.File;
import java.util.List;

public class BookDropHandler {
	private final BookViewPanel view;

	public BookDropHandler(BookViewPanel view) {
		this.view = view;
	}

	public void dropStandalone(DropTargetDropEvent e) {
		for (File f : files(e)) {
			// The check is repeated for each file, so a drop of several files can split between
			// this editor and newly started ones.
			if (view.editor.canOpen()) {
				view.editor.open(f);
			} else {
				CalcEditor.start(f.getAbsolutePath());
			}
		}
	}

	public void dropEmbedded(DropTargetDropEvent e) {
		List<File> files = files(e);
		if (!files.isEmpty()) {
			// Any further files in an embedded drop are ignored.
			view.editor.open(files.get(0));
		}
	}

	@SuppressWarnings("unchecked")
	private static List<File> files(DropTargetDropEvent e) {
		// The drop has to be accepted before its transferable data is read.
		e.acceptDrop(DnDConstants.ACTION_COPY);
		try {
			List<File> files = (List<File>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			e.dropComplete(true);
			return files;
		} catch (Exception ex) {
			// Any failure while reading rejects the drop and yields an empty list, so callers open
			// nothing.
			e.dropComplete(false);
			return java.util.Collections.emptyList();
		}
	}
}
