/*
 * A view of a book that receives its book through a StartupParameter.
 */
package com.tf.cvcalc.view;

import com.tf.cvcalc.doc.StartupParameter;

public interface DocumentView {
	Object getChartSheetView();

	boolean isChartSheet();

	boolean isVisible();

	void setBook(StartupParameter sp);
}
