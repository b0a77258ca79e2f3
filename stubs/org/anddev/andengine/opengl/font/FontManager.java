// Stand-in for the engine: keeps the loaded fonts and redraws their glyphs on load and reload.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			mFontsManaged.add(font);
			font.reload();
		}
	}

	public void reloadFonts() {
		for (final Font font : mFontsManaged) {
			font.reload();
		}
	}
}
