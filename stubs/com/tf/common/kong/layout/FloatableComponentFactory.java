// Stand-in: the office shell's Kong floatable factory.
package com.tf.common.kong.layout;

import com.tf.common.control.FloatableComponent;

import java.util.List;

public interface FloatableComponentFactory {
	FloatableComponent createFloatableComponent(String key);

	List getFloatableComponentKeys();
}
