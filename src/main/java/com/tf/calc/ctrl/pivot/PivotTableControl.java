/*
 * An empty marker interface that declares no methods for implementers.
 */
package com.tf.calc.ctrl.pivot;

public interface PivotTableControl {
}
