/*
 * Holds error names read by FormulaLogicalNames.readNames. parse must follow load. It matches the
 * text exactly against the stored upper-cased names and wraps a match in a new ErrorValue.
 */
package com.tf.cvcalc.base.formula;

import java.util.*;

public class FormulaErrorNames {
	private static List<String> names;

	public static final class ErrorValue {
		private final String name;

		ErrorValue(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	public static boolean isLoaded() {
		return names != null;
	}

	public static void load(Locale locale, String resource) {
		names = FormulaLogicalNames.readNames(locale, resource);
	}

	public static ErrorValue parse(String text) {
		return names.contains(text) ? new ErrorValue(text) : null;
	}
}
