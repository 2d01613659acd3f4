/*
 * Shared action map of four key actions, each acting on the editor that ActiveEditors reports.
 * "cancel" leaves preview mode, or else cancels a running cell edit. "contextMenu" pops up Cut,
 * Copy and Paste under the selected cell. "nextSheet" and "previousSheet" step the active sheet.
 */
package com.tf.cvcalc.view;

import com.tf.calc.editor.CalcEditor;
import com.tf.cvcalc.doc.Book;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.*;

public class KeyActions extends ActionMap {
	private static final KeyActions INSTANCE = new KeyActions();

	private KeyActions() {
		for (String name : new String[] {"cancel", "nextSheet", "previousSheet", "contextMenu"}) {
			put(name, new KeyAction(name));
		}
	}

	public static KeyActions getInstance() {
		return INSTANCE;
	}

	static class KeyAction extends AbstractAction {
		KeyAction(String name) {
			super(name);
		}

		public void actionPerformed(ActionEvent e) {
			CalcEditor editor = ActiveEditors.getInstance().getActive();
			Object name = getValue(NAME);
			JTable grid = editor.getBookView().getGridView();
			Book book = editor.getBookView().getBook();
			if ("cancel".equals(name)) {
				if (editor.isPreviewMode()) {
					editor.setPreviewMode(false, null);
				} else if (grid.isEditing()) {
					grid.getCellEditor().cancelCellEditing();
				}
			} else if ("contextMenu".equals(name)) {
				JPopupMenu menu = new JPopupMenu();
				for (String item : new String[] {"Cut", "Copy", "Paste"}) {
					menu.add(editor.getWindowActionMap().get(item));
				}
				// With no selection the table reports -1, so max clamps it to 0 and the menu opens
				// under the first cell.
				Rectangle cell = grid.getCellRect(Math.max(grid.getSelectedRow(), 0), Math.max(grid.getSelectedColumn(), 0), false);
				menu.show(grid, cell.x, cell.y + cell.height);
			} else {
				int index = book.getActiveSheetIndex() + ("nextSheet".equals(name) ? 1 : -1);
				// Stepping past either end does nothing: from sheet 0, previousSheet gives -1,
				// which is ignored.
				if (index >= 0 && index < book.getSheetCount()) {
					editor.getBookView().selectSheet(index);
				}
			}
		}
	}
}
