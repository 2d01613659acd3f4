// Stand-in: the office shell's toolbar layout.
package com.tf.common.kong.layout;

public interface ToolBarLayout {
	void clear();

	void dispose();
}
