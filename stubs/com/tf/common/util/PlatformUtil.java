// Stand-in: the office shell's platform utilities.
package com.tf.common.util;

public class PlatformUtil {
	public static boolean isImePlatform() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}

	public static boolean isNativeMode() {
		return System.getProperty("os.name", "").startsWith("Mac");
	}

	public static boolean isSystemMenuPlatform() {
		return isNativeMode();
	}
}
