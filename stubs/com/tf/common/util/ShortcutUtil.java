// Stand-in: the office shell's shortcut utilities.
package com.tf.common.util;

import com.tf.common.manager.AppManager;

public class ShortcutUtil {
	public static boolean isSystemShortcutEnabled() {
		return !"false".equals(AppManager.getInstance().getAppParameter("system-shortcuts"));
	}
}
