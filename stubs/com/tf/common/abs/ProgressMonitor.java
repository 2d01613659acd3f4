// Stand-in: the office shell's progress API.
package com.tf.common.abs;

public interface ProgressMonitor {
}
