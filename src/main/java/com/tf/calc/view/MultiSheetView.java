/*
 * Shows one sheet of a book at a time in a single scrolling grid, with one tab per sheet along the
 * bottom. A tab click and selectSheet both leave the book's active index, the grid's sheet and the
 * selected tab in agreement, and then send the editor an activeSheet event. The updatingTabs flag
 * stops the rebuild in updateTabs from re-entering selectSheet through the tab listener. The edit
 * method wraps a change to the active sheet in an undoable edit that is captured before the change
 * runs.
 */
package com.tf.calc.view;

import com.tf.calc.doc.CalcDocument;
import com.tf.calc.editor.CalcEditor;
import com.tf.calc.view.undo.CalcUndoableEdit;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.doc.*;

import java.awt.*;

import javax.swing.*;

public abstract class MultiSheetView extends BookViewPanel {
	/**
	 * One grid serves every sheet; switching sheets swaps the sheet the grid shows.
	 */
	final GridView grid = new GridView(this);
	private final JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);
	private final SheetController controller = new SheetController(grid);
	private boolean updatingTabs;

	MultiSheetView(CalcEditor editor) {
		super(editor);
		setLayout(new BorderLayout());
		add(new JScrollPane(grid), BorderLayout.CENTER);
		add(tabs, BorderLayout.SOUTH);
		// A width of 0 lets the border layout stretch the tab strip across; only the 26-pixel
		// height is fixed.
		tabs.setPreferredSize(new Dimension(0, 26));
		tabs.addChangeListener(e -> {
			// Index -1 occurs while the tabs are removed, so it is ignored along with changes made
			// during a rebuild.
			if (!updatingTabs && tabs.getSelectedIndex() >= 0) {
				selectSheet(tabs.getSelectedIndex());
			}
		});
	}

	public void setBook(StartupParameter sp) {
		// The base class replaces the controller first; the grid then shows the new book's active
		// sheet and the tabs are rebuilt.
		super.setBook(sp);
		grid.setSheet(sp.getBook().getActiveSheet());
		updateTabs();
	}

	public void selectSheet(int index) {
		Book book = getBook();
		// Returns early only when both the index and the shown sheet already match, so a grid that
		// is out of step with the book still gets corrected.
		if (index == book.getActiveSheetIndex() && grid.getSheet() == book.getSheet(index)) {
			return;
		}
		// Commits any cell edit in progress so the typed text lands in the old sheet before the
		// grid switches.
		if (grid.isEditing()) {
			grid.getCellEditor().stopCellEditing();
		}
		book.setActiveSheetIndex(index);
		grid.setSheet(book.getSheet(index));
		updateTabs();
		editor.propertyChange(new CalcPropertyChangeEvent(book, "activeSheet", null, book.getSheet(index)));
	}

	public void updateTabs() {
		updatingTabs = true;
		Book book = getBook();
		// Rebuilding from scratch keeps the tab order and names equal to the book's sheets; with 3
		// sheets and active index 1, this gives three tabs with the second one selected.
		tabs.removeAll();
		for (int i = 0; i < book.getSheetCount(); i++) {
			tabs.addTab(book.getSheet(i).getName(), null);
		}
		tabs.setSelectedIndex(book.getActiveSheetIndex());
		updatingTabs = false;
	}

	/**
	 * Makes an undoable change of the active sheet: runs it, marks the book
	 * modified and posts the edit that undoes it.
	 */
	public void edit(String name, Runnable change) {
		Book book = getBook();
		CalcDocument doc = book.getDocument();
		// The edit is created before the change runs, so it captures the undo state from before
		// the change.
		CalcUndoableEdit edit = new CalcUndoableEdit(name, grid, doc, doc.getEditContext().getUndoState());
		change.run();
		book.setModified(true);
		book.setBoolean("boolean Ignorable", false);
		grid.repaint();
		// The edit is posted after the repaint, and listeners then receive cellEdited for the
		// active sheet.
		postEdit(edit);
		editor.propertyChange(new CalcPropertyChangeEvent(book.getActiveSheet(), "cellEdited", null, null));
	}

	public GridView getGridView() {
		return grid;
	}

	/**
	 * Same grid as getGridView, since one grid shows whichever sheet is active.
	 */
	public GridView getActiveSheetView() {
		return grid;
	}

	public SheetController getController() {
		return controller;
	}

	/**
	 * Same controller as getController.
	 */
	public SheetController getActionControl() {
		return controller;
	}

	public Object getRangeSelector() {
		// While a formula is being typed, the editor component serves as the range selector;
		// otherwise this returns null.
		return controller.isReferencing() ? grid.getEditorComponent() : null;
	}

	public com.tf.calc.view.pivot.PivotView getPivotPanel() {
		return editor.getPivotView();
	}

	public boolean isEditable() {
		return grid.isEditable();
	}

	public void setEditable(boolean editable) {
		grid.setEditable(editable);
	}
}
