// Stand-in: the office shell's Kong layout.
package com.tf.common.kong.layout;

public interface KongLayout {
	void clear();
}
