// Stand-in: the office shell's edition manager.
package com.tf.common.manager;

public class EditionManager {
	public static boolean isEmbedded() {
		return "true".equals(AppManager.getInstance().getAppParameter("embedded"));
	}

	public static boolean isAlternateMode() {
		return "true".equals(AppManager.getInstance().getAppParameter("alternate"));
	}
}
