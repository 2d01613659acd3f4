// Stand-in: the office shell's ACL ("denied" app parameter).
package com.tf.common.security;

import com.tf.common.manager.AppManager;

import java.util.*;

public class TFAclManager {
	private static final Map<Integer, TFAclManager> MANAGERS = new HashMap<>();

	public static synchronized TFAclManager getManager(int type) {
		return MANAGERS.computeIfAbsent(type, t -> new TFAclManager());
	}

	public int getPermission(String name) {
		String denied = AppManager.getInstance().getAppParameter("denied");
		return denied != null && Arrays.stream(denied.split(",")).anyMatch(d -> d.trim().equals(name)) ? 0 : 1;
	}
}
