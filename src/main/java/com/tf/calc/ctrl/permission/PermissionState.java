/*
 * Reports true only when the ACL manager's edit permission value equals 1.
 */
package com.tf.calc.ctrl.permission;

import com.tf.common.security.TFAclManager;

public class PermissionState {
	public static boolean hasPermission() {
		return TFAclManager.getManager(1).getPermission("edit") == 1;
	}
}
