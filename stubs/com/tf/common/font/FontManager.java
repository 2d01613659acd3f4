// Stand-in: the office shell's font manager.
package com.tf.common.font;

import java.awt.Font;

public class FontManager {
	private static final Font DEFAULT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

	public static Font getDefaultFont() {
		return DEFAULT;
	}
}
