// Stand-in for the engine: keeps the set of loaded textures (nothing is uploaded).
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.LinkedHashSet;

public class TextureManager {
	private final LinkedHashSet<Texture> mTexturesLoaded = new LinkedHashSet<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public void loadTextures(final Texture... pTextures) {
		Collections.addAll(mTexturesLoaded, pTextures);
	}

	public boolean unloadTexture(final Texture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}

	public void unloadTextures(final Texture... pTextures) {
		for (final Texture texture : pTextures) {
			mTexturesLoaded.remove(texture);
		}
	}

	/** Nothing to upload again. */
	public void reloadTextures() {
	}
}
