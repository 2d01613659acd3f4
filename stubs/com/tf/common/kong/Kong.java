// Stand-in: the office shell's Kong window framework (the pane).
package com.tf.common.kong;

import com.tf.common.control.*;
import com.tf.common.kong.layout.*;
import com.tf.common.manager.AppManager;

import java.awt.*;
import java.util.*;

import javax.swing.*;

public abstract class Kong extends JPanel {
	private static final Map<Component, FloatableContainer> HOLDERS = new HashMap<>();
	private final Map<String, FloatableComponent> floatables = new LinkedHashMap<>();
	private final Map<String, FloatableContainer> containers = new HashMap<>();
	private KongWindow window;
	private JMenuBar menuBar;
	private final LayoutProperty layoutProperty = new LayoutProperty();
	private JFrame fullWindow;
	private int order;

	protected abstract void init();

	public abstract int getType();

	public abstract JComponent getDefaultFocusOwner();

	protected abstract FloatableComponentFactory getFloatableComponentFactory();

	protected abstract FloatableContainerFactory getFloatableContainerFactory();

	public KongWindow getKongWindow() {
		return window;
	}

	protected void setKongWindow(KongWindow w) {
		window = w;
	}

	public void setJMenuBar(JMenuBar bar) {
		menuBar = bar;
		JFrame host = fullWindow != null ? fullWindow : window;
		if (host != null) {
			host.setJMenuBar(bar);
		}
	}

	public JMenuBar getJMenuBar() {
		return menuBar;
	}

	public void setDocumentTitle(String title) {
		window.setTitle(title);
	}

	public Object getAppParameter(String name) {
		return AppManager.getInstance().getAppParameter(name);
	}

	public LayoutProperty getLayoutProperty() {
		return layoutProperty;
	}

	public void saveLayoutProperty() {
		getLayoutProperty().save();
	}

	public FloatableComponent getFloatableComponent(String key) {
		FloatableComponent c = floatables.get(key);
		if (c == null) {
			c = getFloatableComponentFactory().createFloatableComponent(key);
			if (c != null) {
				floatables.put(key, c);
			}
		}
		return c;
	}

	public void addFloatableComponent(String key, FloatableComponent c) {
		floatables.put(key, c);
	}

	public void setFloatableComponentVisible(String key, boolean visible) {
		FloatableComponent c = getFloatableComponent(key);
		if (c == null) {
			return;
		}
		FloatableContainer box = containers.get(key);
		if (box == null) {
			FloatableContainerFactory f = getFloatableContainerFactory();
			boolean floating = getLayoutProperty().isFloating(getType(), fullWindow != null, key);
			box = floating ? f.createFloatingContainer(c) : f.createDockingContainer(c);
			if (box == null) {
				return;
			}
			if (!(box instanceof Window)) {
				String where = c instanceof ToolBarComponent ? "V_AFTER" : "H_AFTER";
				add((Component) box, new LayoutConstraint(where, ++order));
			}
			containers.put(key, box);
			HOLDERS.put((Component) c, box);
		}
		box.setVisible(visible);
		revalidate();
		repaint();
		getLayoutProperty().setToolBarState(getType(), fullWindow != null, key, visible);
	}

	public void setFloating(String key, boolean floating) {
		getLayoutProperty().setFloating(getType(), fullWindow != null, key, floating);
		FloatableContainer old = containers.remove(key);
		if (old instanceof Window) {
			((Window) old).dispose();
		} else if (old != null) {
			remove((Component) old);
		}
		setFloatableComponentVisible(key, true);
	}

	public boolean isFloatableComponentVisible(String key) {
		FloatableContainer box = containers.get(key);
		return box != null && box.isVisible();
	}

	public void setUISelected(String uiId, boolean selected) {
		setFloatableComponentVisible(uiId, selected);
	}

	public static FloatableContainer findFloatableContainer(Component c) {
		return HOLDERS.get(c);
	}

	public Window getFullWindow() {
		return fullWindow;
	}

	public void setFullMode(boolean full) {
		if (full == (fullWindow != null)) {
			return;
		}
		JFrame from = full ? window : fullWindow;
		if (from != null) {
			from.getContentPane().remove(this);
			from.setJMenuBar(null);
		}
		if (full) {
			fullWindow = new JFrame(window != null ? window.getTitle() : "");
			fullWindow.setUndecorated(true);
			fullWindow.getContentPane().add(this, BorderLayout.CENTER);
			fullWindow.setJMenuBar(menuBar);
			fullWindow.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
			fullWindow.setExtendedState(Frame.MAXIMIZED_BOTH);
			fullWindow.setVisible(true);
		} else {
			fullWindow.dispose();
			fullWindow = null;
			if (window != null) {
				window.getContentPane().add(this, BorderLayout.CENTER);
				window.setJMenuBar(menuBar);
				window.validate();
			}
		}
		for (String key : new ArrayList<>(floatables.keySet())) {
			setFloatableComponentVisible(key, getLayoutProperty().isShowing(getType(), full, key));
		}
		onFullModeChanged(full);
	}

	protected void onFullModeChanged(boolean full) {
		revalidate();
	}

	public void dispose() {
		for (FloatableContainer box : containers.values()) {
			box.setVisible(false);
			if (box instanceof Window) {
				((Window) box).dispose();
			}
		}
		HOLDERS.values().removeAll(containers.values());
		containers.clear();
		floatables.clear();
		removeAll();
		if (fullWindow != null) {
			fullWindow.dispose();
			fullWindow = null;
		}
	}
}
