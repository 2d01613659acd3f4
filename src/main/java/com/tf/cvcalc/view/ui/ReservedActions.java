/*
 * Fixed-size list of four action names: Close, Copy, Cut and Paste.
 */
package com.tf.cvcalc.view.ui;

import java.util.*;

public class ReservedActions {
	public static final List<String> NAMES = Arrays.asList("Close", "Copy", "Cut", "Paste");
}
