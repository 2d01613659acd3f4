// Stand-in: the office shell's application manager (app parameters).
package com.tf.common.manager;

import java.util.*;

public class AppManager {
	private static final AppManager INSTANCE = new AppManager();
	private final Map<String, String> parameters = new HashMap<>();
	private final Map<String, Object> properties = new HashMap<>();

	public static AppManager getInstance() {
		return INSTANCE;
	}

	public void setAppParameter(String name, String value) {
		parameters.put(name, value);
	}

	public String getAppParameter(String name) {
		return parameters.get(name);
	}

	public static boolean hasAppParameters() {
		return !INSTANCE.parameters.isEmpty();
	}

	public static boolean useExtendedView() {
		return "true".equals(INSTANCE.getAppParameter("extended-view"));
	}

	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}
}
