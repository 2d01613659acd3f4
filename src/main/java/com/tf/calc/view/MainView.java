/*
 * A status-line label that is added to the south of the editor's content container when built and
 * removed again by dispose.
 */
package com.tf.calc.view;

import com.tf.calc.editor.CalcEditor;

import java.awt.*;

import javax.swing.*;

public class MainView extends JLabel {
	private final Container pane;

	public MainView(CalcWindow window) {
		super(" ");
		setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		pane = ((CalcEditor) window).getContentContainer();
		pane.add(this, BorderLayout.SOUTH);
	}

	public void setStatus(String text) {
		// Empty text becomes a single space, as at construction, so the label keeps one line of
		// height.
		setText(text.length() == 0 ? " " : text);
	}

	public void dispose() {
		pane.remove(this);
	}
}
