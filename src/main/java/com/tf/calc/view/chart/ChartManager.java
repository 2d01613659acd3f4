/*
 * A single shared registry of chart windows; disposeAll disposes each registered window and then
 * empties the list.
 */
package com.tf.calc.view.chart;

import java.awt.Window;
import java.util.*;

public class ChartManager {
	private static final ChartManager INSTANCE = new ChartManager();
	private final List<Window> charts = new ArrayList<>();

	public static ChartManager getInstance() {
		return INSTANCE;
	}

	public void disposeAll() {
		for (Window w : charts) {
			w.dispose();
		}
		charts.clear();
	}
}
