// Stand-in: the office shell's drawing library (drawing actions).
package com.tf.drawing;

import javax.swing.ActionMap;

public class DrawingActions {
	public static void setEnabled(Object context, boolean enabled) {
		if (!(context instanceof ActionMap)) {
			return;
		}
		ActionMap map = (ActionMap) context;
		Object[] keys = map.allKeys();
		if (keys != null) {
			for (Object key : keys) {
				map.get(key).setEnabled(enabled);
			}
		}
	}
}
