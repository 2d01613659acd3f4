/*
 * Reads a UTF-8 comma-separated text file into a new book with one sheet and 255 columns. Commas
 * split cells and line feeds split rows. Double quotes group text, and a doubled quote inside
 * quotes gives one quote. After loading, rows 0 to the last data row are marked as auto rows.
 */
package com.tf.calc.view.filter;

import com.tf.cvcalc.base.formula.*;
import com.tf.cvcalc.doc.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CalcImportFilterFactory {
	public Book read(File file) throws IOException {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Book book = new Book(new BookSource(1, 255));
		SheetModel sheet = book.getSheet(0);
		int row = 0, column = 0;
		StringBuilder cell = new StringBuilder();
		boolean quoted = false, wasQuoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch == '"' && quoted && i + 1 < text.length() && text.charAt(i + 1) == '"') {
				cell.append(ch);
				i++;
			} else if (ch == '"') {
				quoted = !quoted;
				wasQuoted = true;
			} else if (!quoted && (ch == ',' || ch == '\n')) {
				// A quote anywhere in the cell keeps all of its text as a string; otherwise
				// parseValue decides the type.
				sheet.setValue(row, column, wasQuoted ? cell.toString() : parseValue(cell.toString()));
				cell.setLength(0);
				wasQuoted = false;
				column = ch == ',' ? column + 1 : 0;
				row = ch == ',' ? row : row + 1;
			} else if (ch != '\r' || quoted) {
				cell.append(ch);
			}
		}
		// After a trailing line feed the cell is empty and column is 0, so nothing more is stored.
		// Text ending in "a,b" or "a" still stores its last cell.
		if (cell.length() > 0 || column > 0) {
			sheet.setValue(row, column, wasQuoted ? cell.toString() : parseValue(cell.toString()));
		}
		if (sheet.getDataRange() != null) {
			sheet.setAutoRows(0, sheet.getDataRange().getLastRow());
		}
		return book;
	}

	/**
	 * Trimmed text such as "-1.5e3" or ".5" becomes a Double. Otherwise the trimmed text is looked
	 * up as a logical name, then as an error name. Empty text gives null, and unmatched text is
	 * returned untrimmed.
	 */
	public static Object parseValue(String text) {
		String t = text.trim();
		if (t.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
			return Double.valueOf(t);
		}
		Object logical = FormulaLogicalNames.parse(t), error = FormulaErrorNames.parse(t);
		return text.isEmpty() ? null : logical != null ? logical : error != null ? error : text;
	}
}
