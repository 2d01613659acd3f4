/*
 * Non-floating toolbar with two labels for the selection's first cell: its name from
 * GridView.cellName and its value as text from CalcExportFilterFactory.toText. The labels are set
 * only in showCell, so it must be called again whenever the selection or the cell changes.
 */
package com.tf.calc.view.ui;

import com.tf.calc.view.GridView;
import com.tf.calc.view.filter.CalcExportFilterFactory;
import com.tf.cvcalc.doc.*;
import com.tf.cvcalc.view.BookWindow;

import javax.swing.JLabel;
import javax.swing.JToolBar;

public class DocumentToolBar extends JToolBar {
	private final JLabel reference = new JLabel();
	private final JLabel contents = new JLabel();

	public DocumentToolBar(BookWindow window) {
		setName("DocumentToolBar");
		setFloatable(false);
		add(reference);
		addSeparator();
		add(contents);
	}

	public void showCell(SheetModel sheet) {
		CellRange sel = sheet.getSelection();
		reference.setText(" " + GridView.cellName(sel.getFirstRow(), sel.getFirstColumn()));
		contents.setText(CalcExportFilterFactory.toText(sheet.getValue(sel.getFirstRow(), sel.getFirstColumn())));
	}
}
