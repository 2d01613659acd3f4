// Stand-in: the office shell's Kong layout state (~/.tfcalc/layout.properties).
package com.tf.common.kong.layout;

import com.tf.common.debug.*;

import java.io.*;
import java.util.Properties;

public class LayoutProperty {
	private final File file = new File(System.getProperty("user.home"), ".tfcalc/layout.properties");
	private final Properties props = new Properties();

	public LayoutProperty() {
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				props.load(in);
			} catch (IOException e) {
				DebugLog.logException(DebugModule.CALC, e.getMessage(), e);
			}
		}
	}

	private static String key(int type, boolean full, String name) {
		return type + (full ? ".full." : ".") + name;
	}

	public void setToolBarState(int type, boolean full, String name, boolean showing) {
		props.setProperty(key(type, full, name) + ".showing", String.valueOf(showing));
	}

	public boolean isShowing(int type, boolean full, String name) {
		return !"false".equals(props.getProperty(key(type, full, name) + ".showing"));
	}

	public boolean isFloatable(int type, boolean full, String name) {
		return props.containsKey(key(type, full, name) + ".showing");
	}

	public void setFloating(int type, boolean full, String name, boolean floating) {
		props.setProperty(key(type, full, name) + ".floating", String.valueOf(floating));
	}

	public boolean isFloating(int type, boolean full, String name) {
		return "true".equals(props.getProperty(key(type, full, name) + ".floating"));
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			props.store(out, "Calc layout");
		} catch (IOException e) {
			DebugLog.logException(DebugModule.CALC, e.getMessage(), e);
		}
	}
}
