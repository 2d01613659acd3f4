// Stand-in: the office shell's Kong layout constraint.
package com.tf.common.kong.layout;

public class LayoutConstraint {
	private final String position;
	private final float order;

	public LayoutConstraint(String position, float order) {
		this.position = position;
		this.order = order;
	}

	public String getPosition() {
		return position;
	}

	public float getOrder() {
		return order;
	}
}
