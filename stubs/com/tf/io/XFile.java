// Stand-in: the office shell's file layer (custom paths resolved).
package com.tf.io;

import com.tf.common.manager.AppManager;
import com.tf.common.util.*;
import com.tf.io.custom.*;

import java.io.*;
import java.nio.file.Path;

public class XFile extends File {
	private final File target;

	public XFile(String name) throws IOException {
		super(name);
		boolean custom = Environment.usesCustomFileSystem() && CustomPaths.isCustomPath(name);
		target = custom ? new File(AppManager.getInstance().getAppParameter("custom-fs"), name.substring("custom:".length())) : this;
		if (custom) {
			CustomFileSystemInfo.add(name);
			CustomFileSystemErrors.setError(target.exists() ? null : name + " was not found in the custom file system.");
			return;
		}
		CustomFileSystemErrors.setError(null);
		if (!exists() || !canRead()) {
			throw new FileNotFoundException(name + " was not found.");
		}
	}

	public String getAbsolutePath() {
		return target == this ? super.getAbsolutePath() : getPath();
	}

	public Path toPath() {
		return target == this ? super.toPath() : target.toPath();
	}
}
