/*
 * Gives access to the pivot table control behind a pivot view tab.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.ctrl.pivot.PivotTableControl;

public interface PivotTab {
	PivotTableControl getControl();
}
