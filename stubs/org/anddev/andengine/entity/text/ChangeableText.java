// Stand-in for the engine: a text whose width is measured from its font; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Shape {
	private final Font mFont;
	private final HorizontalAlign mHorizontalAlign;
	private final int mCharactersMaximum;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
		super(pX, pY, 0, pFont.getLineHeight());
		mFont = pFont;
		mHorizontalAlign = pHorizontalAlign;
		mCharactersMaximum = pCharactersMaximum;
		setText(pText);
	}

	/** Text beyond the maximum character count is cut off. */
	public void setText(final String pText) {
		mText = pText.length() > mCharactersMaximum ? pText.substring(0, mCharactersMaximum) : pText;
	}

	@Override
	public float getWidth() {
		return mFont.getStringWidth(mText);
	}
}
