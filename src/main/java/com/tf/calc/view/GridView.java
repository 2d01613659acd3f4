/*
 * Shows one SheetModel as a 1000-row JTable whose columns run up to the book's widest used column.
 * The inner SheetTableModel reads cells straight from the current sheet. It sends committed text
 * through CalcImportFilterFactory.parseValue into view.edit. Numbers render right-aligned through
 * the current Format unless the sheet shows formulas; everything else renders through
 * CalcExportFilterFactory.toText. Selection flows the other way: each settled change is written to
 * the sheet as a CellRange, refreshes the editor bar and is sent to view.editor as
 * "selectionChanged". setSheet must run before editing, since isCellEditable and isProtected call
 * the sheet without a null check.
 */
package com.tf.calc.view;

import com.tf.calc.view.filter.*;
import com.tf.cvcalc.base.CalcPropertyChangeEvent;
import com.tf.cvcalc.base.format.FormatDefaults;
import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.view.ui.EditorBarUpdater;

import java.awt.*;
import java.awt.event.*;
import java.text.Format;
import java.util.Map;

import javax.swing.*;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.*;

public class GridView extends JTable {
	/**
	 * Row count reported to the table for every sheet, whatever its data range.
	 */
	static final int ROWS = 1000;
	private final MultiSheetView view;
	private SheetModel sheet;
	/**
	 * Used only for numeric cells; applyStyle replaces it.
	 */
	private Format format = FormatDefaults.getDefaultFormat();
	/**
	 * View-level edit switch, checked together with the sheet's own protection in isCellEditable.
	 */
	private boolean editable = true;

	GridView(MultiSheetView view) {
		this.view = view;
		setModel(new SheetTableModel());
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setCellSelectionEnabled(true);
		getTableHeader().setReorderingAllowed(false);
		// Swing client property that ends an open cell edit when the table loses focus, so a
		// half-typed value is not left pending.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			protected void setValue(Object value) {
				// Example: 3.5 with formulas hidden is right-aligned and formatted; with formulas
				// shown, or for a String, the cell is left-aligned toText output.
				setHorizontalAlignment(value instanceof Number && !sheet.isShowFormulas() ? SwingConstants.RIGHT : SwingConstants.LEFT);
				setText(value instanceof Number && !sheet.isShowFormulas() ? format.format(value) : CalcExportFilterFactory.toText(value));
			}
		});
		setDefaultEditor(Object.class, new DefaultCellEditor(new JTextField()) {
			public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
				JTextField field = (JTextField) super.getTableCellEditorComponent(table, value, selected, row, column);
				// Shows the toText form, so a stored 42.0 is edited as "42" rather than "42.0".
				field.setText(CalcExportFilterFactory.toText(value));
				return field;
			}
		});
		// Registered on both the row and the column selection models, since moving within one row
		// changes only the column model.
		ListSelectionListener selection = e -> {
			// Skips the in-between events of a drag and an empty selection.
			if (!e.getValueIsAdjusting() && sheet != null && getSelectedRow() >= 0 && getSelectedColumn() >= 0) {
				int[] rows = getSelectedRows(), columns = getSelectedColumns();
				// Spans first to last selected index; JTable returns them ascending, so
				// ctrl-clicking rows 1 and 5 gives rows 1 to 5, unselected rows included.
				sheet.setSelection(new CellRange(rows[0], columns[0], rows[rows.length - 1], columns[columns.length - 1]));
				EditorBarUpdater.INSTANCE.update();
				fire("selectionChanged", null, sheet.getSelection());
			}
		};
		getSelectionModel().addListSelectionListener(selection);
		getColumnModel().getSelectionModel().addListSelectionListener(selection);
		addMouseListener(new MouseAdapter() {
			// Drag state is reported as null to TRUE on press and TRUE to FALSE on release.
			public void mousePressed(MouseEvent e) {
				fire("selectionDragStarted", null, Boolean.TRUE);
			}

			public void mouseReleased(MouseEvent e) {
				fire("selectionDragStarted", Boolean.TRUE, Boolean.FALSE);
			}
		});
	}

	private void fire(String name, Object oldValue, Object newValue) {
		// Each event carries the current sheet as its source and goes only to view.editor.
		view.editor.propertyChange(new CalcPropertyChangeEvent(sheet, name, oldValue, newValue));
	}

	public SheetModel getSheet() {
		return sheet;
	}

	void setSheet(SheetModel sheet) {
		this.sheet = sheet;
		((AbstractTableModel) getModel()).fireTableStructureChanged();
		// Setting one height for all rows first wipes the previous sheet's per-row heights; the
		// loop then restores this sheet's stored heights.
		setRowHeight(getRowHeight());
		for (Map.Entry<Integer, Integer> e : sheet.getRowHeights().entrySet()) {
			setRowHeight(e.getKey().intValue(), e.getValue().intValue());
		}
		CellRange sel = sheet.getSelection();
		// Anchors at the stored first cell, then extends to the last one; both calls feed the
		// selection listener, which writes the same range back.
		changeSelection(sel.getFirstRow(), sel.getFirstColumn(), false, false);
		changeSelection(sel.getLastRow(), sel.getLastColumn(), false, true);
	}

	public boolean isCellEditable(int row, int column) {
		return editable && !sheet.isProtected();
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		// Cancels rather than stops an open edit, so the typed text is discarded, not committed.
		if (!editable && isEditing()) {
			getCellEditor().cancelCellEditing();
		}
		this.editable = editable;
	}

	public boolean isProtected() {
		return sheet.isProtected();
	}

	void applyStyle(Font font, Format format) {
		setFont(font);
		this.format = format;
		// Font line height plus 4 pixels, e.g. 15 gives 19; this all-rows call also clears per-row
		// heights.
		setRowHeight(getFontMetrics(font).getHeight() + 4);
	}

	/**
	 * Grows each row in the ranges to fit its cell with the most lines and stores the height in
	 * the target sheet, so setSheet can restore it; one-line rows keep their height.
	 */
	public void applyRowHeights(RangeList ranges) {
		SheetModel target = ranges.getSheet();
		int lineHeight = getFontMetrics(getFont()).getHeight();
		for (CellRange range : ranges) {
			for (int row = range.getFirstRow(); row <= range.getLastRow(); row++) {
				int lines = 1;
				for (int column = range.getFirstColumn(); column <= range.getLastColumn(); column++) {
					// The -1 limit keeps trailing empty parts, so "a\n" counts as 2 lines; 3 lines
					// at a 15-pixel line height give 3*15+4 = 49.
					lines = Math.max(lines, CalcExportFilterFactory.toText(target.getValue(row, column)).split("\n", -1).length);
				}
				if (lines > 1) {
					target.getRowHeights().put(row, lines * lineHeight + 4);
					if (target == sheet) {
						setRowHeight(row, lines * lineHeight + 4);
					}
				}
			}
		}
	}

	public GridView getDrawingLayer() {
		return this;
	}

	public Container getContainer() {
		return getParent();
	}

	/**
	 * Bijective base-26 letters: 0 is A, 25 is Z, 26 is AA. For column 27, c=28 yields B, then c=1
	 * yields A, giving AB. Row 4 with column 0 gives A5, and a negative row returns the letters
	 * alone, as the headers use.
	 */
	public static String cellName(int row, int column) {
		String name = "";
		for (int c = column + 1; c > 0; c = (c - 1) / 26) {
			name = (char) ('A' + (c - 1) % 26) + name;
		}
		return row < 0 ? name : name + (row + 1);
	}

	class SheetTableModel extends AbstractTableModel {
		public int getRowCount() {
			return ROWS;
		}

		public int getColumnCount() {
			return view.getBook() == null ? 1 : view.getBook().getMaxColumn() + 1;
		}

		public String getColumnName(int column) {
			return cellName(-1, column);
		}

		public Object getValueAt(int row, int column) {
			return sheet == null ? null : sheet.getValue(row, column);
		}

		public void setValueAt(Object value, int row, int column) {
			// The editor's value is turned back into text and parsed, so "42" is stored as 42.0.
			Object parsed = CalcImportFilterFactory.parseValue(String.valueOf(value));
			Object old = sheet.getValue(row, column);
			// An equal value makes no edit; a null result counts as a change only when the old
			// value is non-null.
			if (parsed == null ? old != null : !parsed.equals(old)) {
				view.edit("Typing", () -> sheet.setValue(row, column, parsed));
			}
		}
	}
}
