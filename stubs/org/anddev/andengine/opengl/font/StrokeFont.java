// Stand-in for the engine: a font whose glyphs get a stroke outline over the fill.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
	private final Paint mStrokePaint;

	public StrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth,
			final int pStrokeColor) {
		super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
		mStrokePaint = new Paint();
		mStrokePaint.setTypeface(pTypeface);
		mStrokePaint.setStyle(Paint.Style.STROKE);
		mStrokePaint.setStrokeWidth(pStrokeWidth);
		mStrokePaint.setColor(pStrokeColor);
		mStrokePaint.setTextSize(pSize);
		mStrokePaint.setAntiAlias(pAntiAlias);
	}

	@Override
	protected void drawCharacterString(final String pCharacterAsString) {
		super.drawCharacterString(pCharacterAsString);
		// Width 0 skips the outline here; the engine always draws it, which Android strokes as a
		// hairline.
		if (mStrokePaint.getStrokeWidth() > 0) {
			mCanvas.drawText(pCharacterAsString, 0, -mFontMetrics.ascent, mStrokePaint);
		}
	}
}
