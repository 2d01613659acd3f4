// Stand-in: the office shell's Kong docked container.
package com.tf.common.kong.layout;

import com.tf.common.control.FloatableComponent;
import com.tf.common.kong.Kong;

import java.awt.*;
import java.awt.event.*;

import javax.swing.*;

public class DockedToolBarContainer extends JPanel implements FloatableContainer {
	public DockedToolBarContainer(Kong kong, FloatableComponent part, JComponent grip, String where) {
		super(new BorderLayout());
		grip.setBorder(BorderFactory.createEtchedBorder());
		grip.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					kong.setFloating(((Component) part).getName(), true);
				}
			}
		});
		add(grip, where);
		add((Component) part, BorderLayout.CENTER);
	}

	public DockedToolBarContainer(Kong kong, FloatableComponent toolbar) {
		this(kong, toolbar, new JPanel(), BorderLayout.WEST);
	}
}
