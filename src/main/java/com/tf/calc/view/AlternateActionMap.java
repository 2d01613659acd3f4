/*
 * Shared action map that adds no actions itself and falls back to DefaultActionMap.
 */
package com.tf.calc.view;

import javax.swing.ActionMap;

public class AlternateActionMap {
	public static final ActionMap MAP = new ActionMap();

	static {
		MAP.setParent(DefaultActionMap.MAP);
	}
}
