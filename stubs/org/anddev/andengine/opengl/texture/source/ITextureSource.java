// Stand-in for the engine: an image that can be placed into a texture.
package org.anddev.andengine.opengl.texture.source;

public interface ITextureSource {
	int getWidth();

	int getHeight();
}
