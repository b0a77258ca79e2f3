// Stand-in for the engine: a texture whose sources can be cleared and placed again.
package org.anddev.andengine.opengl.texture;

public class BuildableTexture extends Texture {
	public BuildableTexture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	public void clearTextureSources() {
		mTextureSources.clear();
	}
}
