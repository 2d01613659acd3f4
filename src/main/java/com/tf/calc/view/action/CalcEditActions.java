/*
 * Holds the Cut, Copy and Paste actions in one shared ActionMap, each a ClipboardAction that
 * branches on its own NAME. Every action works on the active editor's active sheet and its stored
 * selection. It uses the system clipboard as tab- and newline-separated text, and cell changes go
 * through view.edit under the action's name.
 */
package com.tf.calc.view.action;

import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.MultiSheetView;
import com.tf.calc.view.filter.*;
import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.view.ActiveEditors;

import java.awt.Toolkit;
import java.awt.datatransfer.*;
import java.awt.event.ActionEvent;

import javax.swing.*;

public class CalcEditActions extends ActionMap {
	public static final CalcEditActions INSTANCE = new CalcEditActions();

	private CalcEditActions() {
		for (String name : new String[] {"Cut", "Copy", "Paste"}) {
			put(name, new ClipboardAction(name));
		}
	}

	static class ClipboardAction extends AbstractAction {
		ClipboardAction(String name) {
			super(name);
		}

		public void actionPerformed(ActionEvent e) {
			CalcEditor editor = ActiveEditors.getInstance().getActive();
			MultiSheetView view = (MultiSheetView) editor.getBookView();
			SheetModel sheet = view.getActiveSheet();
			CellRange sel = sheet.getSelection();
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			Object name = getValue(Action.NAME);
			// Cut and Paste stop when the first selected cell is not editable (view switched off
			// or sheet protected); Copy always proceeds.
			if (!name.equals("Copy") && !view.getGridView().isCellEditable(sel.getFirstRow(), sel.getFirstColumn())) {
				return;
			}
			if (!name.equals("Paste")) {
				StringBuilder text = new StringBuilder();
				for (int r = sel.getFirstRow(); r <= sel.getLastRow(); r++) {
					for (int c = sel.getFirstColumn(); c <= sel.getLastColumn(); c++) {
						// A 2x2 selection holding 1.0, "a" and 2.0, "b" gives "1\ta\n2\tb\n", with
						// every row newline-terminated.
						text.append(CalcExportFilterFactory.toText(sheet.getValue(r, c))).append(c < sel.getLastColumn() ? "\t" : "\n");
					}
				}
				clipboard.setContents(new StringSelection(text.toString()), null);
			}
			// The text was already copied above; Cut now empties the whole selection.
			if (name.equals("Cut")) {
				view.edit("Cut", () -> {
					for (int r = sel.getFirstRow(); r <= sel.getLastRow(); r++) {
						for (int c = sel.getFirstColumn(); c <= sel.getLastColumn(); c++) {
							sheet.setValue(r, c, null);
						}
					}
				});
			} else if (name.equals("Paste")) {
				final String text;
				try {
					text = (String) clipboard.getData(DataFlavor.stringFlavor);
				} catch (Exception ex) {
					// If the clipboard has no text or the read fails, the paste is abandoned
					// without an edit.
					return;
				}
				view.edit("Paste", () -> {
					// Without a limit, split drops trailing empty parts, so Copy's final newline
					// adds no row. Cells use -1, so empty trailing cells are still written as
					// parseValue("").
					String[] lines = text.split("\n");
					for (int r = 0; r < lines.length; r++) {
						String[] cells = lines[r].split("\t", -1);
						for (int c = 0; c < cells.length; c++) {
							// Pastes outward from the selection's top-left cell and may write past
							// the selection.
							sheet.setValue(sel.getFirstRow() + r, sel.getFirstColumn() + c, CalcImportFilterFactory.parseValue(cells[c]));
						}
					}
				});
			}
		}
	}
}
