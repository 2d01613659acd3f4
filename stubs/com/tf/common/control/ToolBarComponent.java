// Stand-in: the office shell's toolbar floatable.
package com.tf.common.control;

public interface ToolBarComponent extends FloatableComponent {
}
