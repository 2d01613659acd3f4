// Stand-in: the office shell's Kong floatable component.
package com.tf.common.control;

public interface FloatableComponent {
}
