/*
 * Dockable panel named "PivotPanel" that shows pivot tables in tabs under a "No pivot table"
 * label. getActiveTab casts the selected tab, so every tab added must implement PivotTab.
 */
package com.tf.calc.view.pivot;

import com.tf.calc.view.CalcWindow;
import com.tf.calc.view.dlg.DockablePanel;

import java.awt.BorderLayout;

import javax.swing.*;

public class PivotView extends DockablePanel {
	private final JTabbedPane tabs = new JTabbedPane();

	public PivotView(CalcWindow window) {
		super();
		setName("PivotPanel");
		setLayout(new BorderLayout());
		add(tabs, BorderLayout.CENTER);
		add(new JLabel("No pivot table", SwingConstants.CENTER), BorderLayout.NORTH);
	}

	public PivotTab getActiveTab() {
		return (PivotTab) tabs.getSelectedComponent();
	}
}
