// Stand-in: the office shell's Kong window frame.
package com.tf.common.kong;

import com.tf.common.api.IApplication;

import java.awt.*;
import java.awt.event.*;
import java.beans.PropertyChangeSupport;

import javax.swing.JFrame;

public class KongWindow extends JFrame {
	private static final PropertyChangeSupport WINDOW_SYSTEM = new PropertyChangeSupport(KongWindow.class);
	private final Kong kong;

	public KongWindow(Kong kong) {
		super("Calc");
		this.kong = kong;
		getContentPane().add(kong, BorderLayout.CENTER);
		kong.setKongWindow(this);
		kong.init();
		setSize(1000, 700);
		setLocationByPlatform(true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (kong instanceof IApplication && ((IApplication) kong).quit(0)) {
					kong.dispose();
					dispose();
				}
			}

			public void windowActivated(WindowEvent e) {
				WINDOW_SYSTEM.firePropertyChange("activeWindow", null, KongWindow.this);
			}
		});
	}

	public Window getDialogOwner() {
		return this;
	}

	public Kong getKong() {
		return kong;
	}

	public static PropertyChangeSupport getWindowSystem() {
		return WINDOW_SYSTEM;
	}
}
