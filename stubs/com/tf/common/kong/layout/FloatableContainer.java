// Stand-in: the office shell's Kong floatable container.
package com.tf.common.kong.layout;

public interface FloatableContainer {
	boolean isVisible();

	void setVisible(boolean b);
}
