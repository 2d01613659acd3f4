/*
 * Builds a new number format for the default locale, with no grouping separators and at most ten
 * fraction digits.
 */
package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;

import java.text.NumberFormat;

public class FormatDefaults {
	public static NumberFormat getDefaultFormat() {
		NumberFormat format = NumberFormat.getNumberInstance(LocaleManager.getDefaultLocale());
		format.setGroupingUsed(false);
		format.setMaximumFractionDigits(10);
		return format;
	}
}
