/*
 * Print preview panel that paints one portrait page of A4 proportions on grey. It draws the print
 * range's cell texts on that page in a fixed 80x18 grid, cut off at the page edge.
 */
package com.tf.calc.view.print;

import com.tf.calc.view.filter.CalcExportFilterFactory;
import com.tf.common.abs.ProgressMonitor;
import com.tf.cvcalc.doc.CellRange;
import com.tf.cvcalc.view.BookWindow;
import com.tf.cvcalc.view.print.*;

import java.awt.*;

public class CalcPrintView extends PrintView {
	static final int CELL_WIDTH = 80, CELL_HEIGHT = 18;

	public CalcPrintView(BookWindow window, PrintModel model, ProgressMonitor progress) throws PrintException {
		super(model);
		// With no print range (e.g. an empty sheet) construction fails, so no preview is shown.
		if (model.getPrintRange() == null) {
			throw new PrintException("There is nothing to print.");
		}
		setBackground(Color.GRAY);
		setOpaque(true);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		// The page leaves 20 pixels above and below and keeps the 210:297 ratio; a 640-pixel-high
		// panel gives a 600x424 page.
		int pageHeight = getHeight() - 40, pageWidth = pageHeight * 210 / 297, x0 = (getWidth() - pageWidth) / 2;
		g.setColor(Color.WHITE);
		g.fillRect(x0, 20, pageWidth, pageHeight);
		g.setColor(Color.BLACK);
		CellRange range = model.getPrintRange();
		int r0 = range.getFirstRow(), c0 = range.getFirstColumn();
		// Cells that would end past the page are not drawn: on that 600x424 page, 31 rows and 4
		// columns fit (4*80 = 320 < 384, but 5*80 = 400 does not).
		for (int r = 0; r <= range.getLastRow() - r0 && 40 + (r + 1) * CELL_HEIGHT < pageHeight; r++) {
			for (int c = 0; c <= range.getLastColumn() - c0 && (c + 1) * CELL_WIDTH < pageWidth - 40; c++) {
				String text = CalcExportFilterFactory.toText(model.getSheet().getValue(r0 + r, c0 + c));
				g.drawString(text, x0 + 20 + c * CELL_WIDTH, 40 + (r + 1) * CELL_HEIGHT);
			}
		}
	}
}
