// Stand-in: the office shell's environment.
package com.tf.common.util;

import com.tf.common.manager.AppManager;

public class Environment {
	public static boolean usesCustomFileSystem() {
		return AppManager.getInstance().getAppParameter("custom-fs") != null;
	}
}
