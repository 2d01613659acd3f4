// Stand-in: the office shell's Kong docking layout.
package com.tf.common.kong.layout;

import java.awt.*;
import java.util.*;
import java.util.List;

public class DockingLayout extends BorderLayout {
	private final Map<Component, LayoutConstraint> docked = new LinkedHashMap<>();
	private Component center;

	public void addLayoutComponent(Component comp, Object constraint) {
		if (constraint instanceof LayoutConstraint) {
			docked.put(comp, (LayoutConstraint) constraint);
		} else {
			center = comp;
		}
	}

	public void removeLayoutComponent(Component comp) {
		docked.remove(comp);
		if (comp == center) {
			center = null;
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension d = center == null ? new Dimension() : center.getPreferredSize();
		for (Component c : visible("V_AFTER")) {
			d.height += c.getPreferredSize().height;
		}
		for (Component c : visible("H_AFTER")) {
			d.width += c.getPreferredSize().width;
		}
		return d;
	}

	public void layoutContainer(Container parent) {
		int y = 0, right = parent.getWidth(), bottom = parent.getHeight();
		for (Component c : visible("V_AFTER")) {
			int h = c.getPreferredSize().height;
			c.setBounds(0, y, right, h);
			y += h;
		}
		for (Component c : visible("H_AFTER")) {
			right -= c.getPreferredSize().width;
			c.setBounds(right, y, c.getPreferredSize().width, bottom - y);
		}
		if (center != null) {
			center.setBounds(0, y, right, bottom - y);
		}
	}

	private List<Component> visible(String position) {
		List<Component> list = new ArrayList<>();
		for (Map.Entry<Component, LayoutConstraint> e : docked.entrySet()) {
			if (e.getKey().isVisible() && position.equals(e.getValue().getPosition())) {
				list.add(e.getKey());
			}
		}
		list.sort(Comparator.comparing(c -> docked.get(c).getOrder()));
		return list;
	}
}
