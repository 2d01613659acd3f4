// Stand-in: the office shell's host API (an application).
package com.tf.common.api;

public interface IApplication {
	IDocument open(String fileName);

	boolean quit(int reason);
}
