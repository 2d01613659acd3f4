/*
 * Writes the active sheet as UTF-8 CSV, from A1 to the data range's last row and column. It also
 * supplies toText, the display text shared by the grid, the clipboard and the print view.
 */
package com.tf.calc.view.filter;

import com.tf.cvcalc.base.formula.FormulaLogicalNames;
import com.tf.cvcalc.doc.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CalcExportFilterFactory {
	public void write(Book book, File file) throws IOException {
		SheetModel sheet = book.getActiveSheet();
		CellRange used = sheet.getDataRange();
		StringBuilder out = new StringBuilder();
		// A sheet with no data range writes an empty file.
		for (int r = 0; used != null && r <= used.getLastRow(); r++) {
			for (int c = 0; c <= used.getLastColumn(); c++) {
				Object value = sheet.getValue(r, c);
				String text = toText(value);
				// Strings are quoted when they hold a comma, quote or line break, or when they
				// would re-import as something else, e.g. the string "42", which parseValue turns
				// into 42.0.
				boolean quote = value instanceof String && (text.matches("(?s).*[,\"\n\r].*") || !text.equals(CalcImportFilterFactory.parseValue(text)));
				out.append(quote ? '"' + text.replace("\"", "\"\"") + '"' : text).append(c < used.getLastColumn() ? "," : "\n");
			}
		}
		Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
	}

	public static String toText(Object value) {
		// Whole doubles below 2^63 print as integers (42.0 gives "42"); larger ones such as 1e20
		// fall through to "1.0E20".
		if (value instanceof Double && ((Double) value).doubleValue() == Math.rint((Double) value) && Math.abs((Double) value) < 0x1p63) {
			return String.valueOf(((Double) value).longValue());
		} else if (value instanceof Boolean) {
			return FormulaLogicalNames.toName(((Boolean) value).booleanValue());
		}
		return value == null ? "" : value.toString();
	}
}
