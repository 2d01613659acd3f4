// Stand-in: the office shell's Kong container factory.
package com.tf.common.kong.layout;

import com.tf.common.control.FloatableComponent;

public interface FloatableContainerFactory {
	FloatableContainer createDockingContainer(FloatableComponent c);

	FloatableContainer createFloatingContainer(FloatableComponent c);
}
