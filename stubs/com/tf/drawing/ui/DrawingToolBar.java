// Stand-in: the office shell's drawing library (Drawing toolbar).
package com.tf.drawing.ui;

import com.tf.common.control.ToolBarComponent;

import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.*;

public class DrawingToolBar extends JToolBar implements ToolBarComponent {
	private final ButtonGroup tools = new ButtonGroup();
	private boolean editable = true;
	private boolean toolsEnabled = true;

	public DrawingToolBar() {
		super("Drawing");
		setFloatable(false);
		for (String tool : new String[] {"Select", "Line", "Rectangle", "Oval", "TextBox"}) {
			JToggleButton button = new JToggleButton();
			Action action = new AbstractAction(tool) {
				public void actionPerformed(ActionEvent e) {
					button.setSelected(true);
				}
			};
			button.setAction(action);
			button.setSelected(tools.getButtonCount() == 0);
			tools.add(button);
			add(button);
			getActionMap().put(tool, action);
		}
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		setToolsEnabled(toolsEnabled);
	}

	public void setToolsEnabled(boolean b) {
		toolsEnabled = b;
		Collections.list(tools.getElements()).forEach(x -> x.setEnabled(b && editable));
	}
}
