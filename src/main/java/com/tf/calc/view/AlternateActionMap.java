package com.tf.calc.view;

import javax.swing.ActionMap;

/**
 * The action map of the alternate mode: the default actions, under which an
 * alternate edition may put its own.
 */
public class AlternateActionMap {
	public static final ActionMap MAP = new ActionMap();

	static {
		MAP.setParent(DefaultActionMap.MAP);
	}
}
