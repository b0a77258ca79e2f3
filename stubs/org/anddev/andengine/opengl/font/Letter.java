// Stand-in for the engine: one glyph's cell in a font texture.
package org.anddev.andengine.opengl.font;

public class Letter {
	public final char mCharacter;
	public final float mAdvance;
	public final int mWidth, mHeight;
	public final float mTextureX, mTextureY;

	Letter(final char pCharacter, final float pAdvance, final int pWidth, final int pHeight, final float pTextureX, final float pTextureY) {
		mCharacter = pCharacter;
		mAdvance = pAdvance;
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}
}
