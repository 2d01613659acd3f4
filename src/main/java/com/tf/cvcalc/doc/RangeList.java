/*
 * A list of cell ranges that also records the sheet they belong to.
 */
package com.tf.cvcalc.doc;

import java.util.ArrayList;

public class RangeList extends ArrayList<CellRange> {
	private SheetModel sheet;

	public SheetModel getSheet() {
		return sheet;
	}

	public void setSheet(SheetModel sheet) {
		this.sheet = sheet;
	}
}
