// Stand-in: the office shell's locale manager.
package com.tf.common.i18n;

import java.util.Locale;

public class LocaleManager {
	public static Locale getDefaultLocale() {
		return Locale.getDefault();
	}

	public static Locale getFormulaLocale() {
		return Locale.ENGLISH;
	}

	public static Locale getUiLocale() {
		return Locale.getDefault();
	}
}
