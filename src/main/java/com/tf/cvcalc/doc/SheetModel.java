/*
 * Sparse sheet: cells live in a map keyed by row and column packed into one long, and empty values
 * are removed rather than stored. It also keeps the selection, the auto row span, row heights, and
 * the display and protection flags. Undo support hands out and restores copies of the cell map.
 */
package com.tf.cvcalc.doc;

import java.util.*;

public class SheetModel {
	private final String name;
	private Map<Long, Object> cells = new HashMap<>();
	private final Map<Integer, Integer> rowHeights = new HashMap<>();
	private int autoRowStart = -1, autoRowEnd = -1;
	private CellRange selection = new CellRange(0, 0, 0, 0);
	private boolean showFormulas, protectedSheet;

	public SheetModel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Object getValue(int row, int column) {
		return cells.get(key(row, column));
	}

	public void setValue(int row, int column, Object value) {
		// Null and the empty string both clear the cell, so getDataRange never counts an emptied
		// cell.
		if (value == null || "".equals(value)) {
			cells.remove(key(row, column));
		} else {
			cells.put(key(row, column), value);
		}
	}

	private static Long key(int row, int column) {
		// The row goes in the high 32 bits and the column in the low 32, so row 2, column 3 gives
		// 2 << 32 | 3. A negative column would sign-extend over the row bits, so columns must be
		// non-negative.
		return Long.valueOf(((long) row << 32) | column);
	}

	public CellRange getDataRange() {
		if (cells.isEmpty()) {
			return null;
		}
		int r1 = Integer.MAX_VALUE, c1 = Integer.MAX_VALUE, r2 = 0, c2 = 0;
		for (Long k : cells.keySet()) {
			// Reverses key: the shift recovers the row, and the int cast keeps the low 32 bits as
			// the column.
			int r = (int) (k >> 32), c = (int) (long) k;
			r1 = Math.min(r1, r);
			c1 = Math.min(c1, c);
			r2 = Math.max(r2, r);
			c2 = Math.max(c2, c);
		}
		return new CellRange(r1, c1, r2, c2);
	}

	public Object getUndoState() {
		return new HashMap<>(cells);
	}

	@SuppressWarnings("unchecked")
	public void restore(Object undoState) {
		cells = new HashMap<>((Map<Long, Object>) undoState);
	}

	public int getAutoRowStart() {
		return autoRowStart;
	}

	public int getAutoRowEnd() {
		return autoRowEnd;
	}

	public void setAutoRows(int start, int end) {
		autoRowStart = start;
		autoRowEnd = end;
	}

	public Map<Integer, Integer> getRowHeights() {
		return rowHeights;
	}

	public CellRange getSelection() {
		return selection;
	}

	public void setSelection(CellRange selection) {
		this.selection = selection;
	}

	public boolean isShowFormulas() {
		return showFormulas;
	}

	public void setShowFormulas(boolean showFormulas) {
		this.showFormulas = showFormulas;
	}

	public boolean isProtected() {
		return protectedSheet;
	}

	public void setProtected(boolean protectedSheet) {
		this.protectedSheet = protectedSheet;
	}
}
