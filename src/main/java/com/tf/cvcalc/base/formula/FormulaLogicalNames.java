/*
 * Holds logical names from a resource: the first non-blank line names true, the second false. load
 * must run before parse or toName. parse upper-cases its text by English rules and returns TRUE
 * for index 0, FALSE for any other found index, and null when the name is absent.
 */
package com.tf.cvcalc.base.formula;

import java.io.*;
import java.util.*;

public class FormulaLogicalNames {
	private static List<String> names;

	public static void load(Locale locale, String resource) {
		names = readNames(locale, resource);
	}

	public static Boolean parse(String text) {
		int i = names.indexOf(text.toUpperCase(Locale.ENGLISH));
		return i < 0 ? null : Boolean.valueOf(i == 0);
	}

	public static String toName(boolean value) {
		return names.get(value ? 0 : 1);
	}

	static List<String> readNames(Locale locale, String resource) {
		List<String> list = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				FormulaLogicalNames.class.getResourceAsStream(resource), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.trim().length() > 0) {
					// Lines are trimmed and upper-cased with the given locale, and blank lines are
					// skipped, so the order of non-blank lines sets each index.
					list.add(line.trim().toUpperCase(locale));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return list;
	}
}
