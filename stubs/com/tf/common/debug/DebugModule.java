// Stand-in: the office shell's debug log modules.
package com.tf.common.debug;

public enum DebugModule { CALC }
