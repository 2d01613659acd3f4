/*
 * Builds its sheets from a BookSource, named Sheet1 upward, and keeps the active sheet index, the
 * modified flag and a CalcDocument created on first use. The properties live in the
 * package-visible parameter field, which the StartupParameter constructor assigns. A new
 * StartupParameter for this book therefore replaces the old one and copies its values.
 */
package com.tf.cvcalc.doc;

import com.tf.calc.doc.CalcDocument;

import java.util.*;

/**
 * A workbook: its sheets, the active sheet and its properties, which are kept
 * in its {@link StartupParameter}.
 */
public class Book {
	StartupParameter parameter;

	private final BookSource source;
	private final List<SheetModel> sheets = new ArrayList<>();
	private int activeSheetIndex;
	private boolean modified;
	private CalcDocument document;

	public Book(BookSource source) {
		this.source = source;
		// The new object stores itself as parameter; without this call, every property getter and
		// setter would find it null.
		new StartupParameter(this);
		for (int i = 0; i < source.getSheetCount(); i++) {
			sheets.add(new SheetModel("Sheet" + (i + 1)));
		}
	}

	public SheetModel getSheet(int index) {
		return sheets.get(index);
	}

	public int getSheetCount() {
		return sheets.size();
	}

	public int getActiveSheetIndex() {
		return activeSheetIndex;
	}

	/**
	 * The index is not checked here. It must lie from 0 to getSheetCount() - 1 for getActiveSheet
	 * to succeed.
	 */
	public void setActiveSheetIndex(int index) {
		activeSheetIndex = index;
	}

	public SheetModel getActiveSheet() {
		return getSheet(activeSheetIndex);
	}

	public int getMaxColumn() {
		return source.getMaxColumn();
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public CalcDocument getDocument() {
		if (document == null) {
			document = new CalcDocument(this);
		}
		return document;
	}

	public StartupParameter getStartupParameter() {
		return parameter;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return parameter.getBoolean(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return parameter.getString(key, defaultValue);
	}

	public void setBoolean(String key, boolean value) {
		parameter.put(key, value);
	}

	public void setString(String key, String value) {
		parameter.put(key, value);
	}
}
