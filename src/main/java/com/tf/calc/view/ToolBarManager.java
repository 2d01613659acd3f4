/*
 * Applies saved toolbar visibility to a window and returns the toolbar of the first name. For each
 * name, install asks the layout property whether that toolbar shows for the window's type and
 * full-window state.
 */
package com.tf.calc.view;

import com.tf.common.kong.Kong;

import java.awt.Container;
import java.util.List;

public class ToolBarManager {
	private final Kong kong;
	private final List<String> names;

	ToolBarManager(Kong kong, List<String> names) {
		this.kong = kong;
		this.names = names;
	}

	public void install(Container container) {
		// The container passed in must itself be a Kong, and it may differ from the Kong that
		// getToolBar reads from.
		Kong target = (Kong) container;
		for (String name : names) {
			target.setFloatableComponentVisible(name, target.getLayoutProperty().isShowing(target.getType(), target.getFullWindow() != null, name));
		}
	}

	public Container getToolBar() {
		// An empty name list throws IndexOutOfBoundsException here.
		return (Container) kong.getFloatableComponent(names.get(0));
	}
}
