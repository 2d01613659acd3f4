/*
 * Window hosting a book: it gives its frame, real window and menu bar, sets the title, and handles
 * property changes, including the step before the book closes.
 */
package com.tf.cvcalc.view;

import com.tf.common.kong.KongWindow;

import java.awt.Frame;
import java.beans.*;

import javax.swing.JMenuBar;

public interface BookWindow extends PropertyChangeListener {
	Frame getFrame();

	KongWindow getRealWindow();

	JMenuBar getJMenuBar();

	void setJMenuBar(JMenuBar menuBar);

	void setTitle(String title);

	void processBeforeClose(PropertyChangeEvent event);
}
