// Stand-in: the office shell's debug log (System.err).
package com.tf.common.debug;

public class DebugLog {
	public static void log(DebugModule m, String msg) {
		System.err.println("[" + m + "] " + msg);
	}

	public static void logException(DebugModule m, String msg, Throwable t) {
		log(m, msg);
		if (t != null) {
			t.printStackTrace();
		}
	}
}
