/*
 * Process-wide singleton holding a property map, the edit mode and the default key bindings. It
 * forwards new editors to ActiveEditors and hands out the BookRegistry singleton.
 */
package com.tf.cvcalc.doc;

import com.tf.calc.editor.CalcEditor;
import com.tf.common.manager.AppManager;
import com.tf.cvcalc.view.ActiveEditors;

import java.util.*;

import javax.swing.KeyStroke;

public class CalcApplication {
	private static final CalcApplication INSTANCE = new CalcApplication();
	private final Map<String, Object> properties = new HashMap<>();

	public static CalcApplication getInstance() {
		return INSTANCE;
	}

	public static BookRegistry getBookRegistry() {
		return BookRegistry.getInstance();
	}

	public void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	public Object getProperty(String key) {
		return properties.get(key);
	}

	public void addEditor(CalcEditor editor) {
		ActiveEditors.getInstance().setActive(editor);
	}

	/** Returns 1 when books may be edited, 0 for the embedded viewer. */
	public int getEditMode() {
		// Only the exact string "true" for embedded-viewer gives 0; a missing or any other value
		// gives 1.
		return "true".equals(AppManager.getInstance().getAppParameter("embedded-viewer")) ? 0 : 1;
	}

	public Map<KeyStroke, Object> getKeyBindings() {
		Map<KeyStroke, Object> map = new LinkedHashMap<>();
		// Each entry has the form "keystroke=action". The part before "=" is parsed by
		// KeyStroke.getKeyStroke and the part after becomes the action name, kept in listed order.
		for (String binding : ("ctrl N=New,ctrl O=Open,ctrl S=Save,ctrl W=Close,ctrl Z=Undo,ctrl Y=Redo,ctrl X=Cut,"
				+ "ctrl C=Copy,ctrl V=Paste,ctrl BACK_QUOTE=ShowFormulas,F11=FullScreen").split(",")) {
			map.put(KeyStroke.getKeyStroke(binding.split("=")[0]), binding.split("=")[1]);
		}
		return map;
	}
}
