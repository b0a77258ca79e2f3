// Stand-in for the engine: a font that measures text with its Paint and renders each new glyph into a bitmap (not uploaded anywhere).
package org.anddev.andengine.opengl.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	protected Paint mPaint;
	protected Canvas mCanvas;
	protected Paint.FontMetrics mFontMetrics;

	private final Texture mTexture;
	private final int mLineHeight;
	private final HashMap<Character, Letter> mLetters = new HashMap<Character, Letter>();
	private final ArrayList<Letter> mLettersPendingToBeDrawn = new ArrayList<Letter>();
	private int mCurrentTextureX, mCurrentTextureY;

	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mTexture = pTexture;
		mPaint = new Paint();
		mPaint.setTypeface(pTypeface);
		mPaint.setColor(pColor);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mFontMetrics = mPaint.getFontMetrics();
		mLineHeight = Math.max(1, (int) Math.ceil(mFontMetrics.descent - mFontMetrics.ascent));
	}

	public Texture getTexture() {
		return mTexture;
	}

	public int getLineHeight() {
		return mLineHeight;
	}

	/** Creates the glyph's cell on first use; cells fill the texture row by row. */
	public Letter getLetter(final char pCharacter) {
		Letter letter = mLetters.get(pCharacter);
		if (letter == null) {
			final float[] widths = new float[1];
			mPaint.getTextWidths(String.valueOf(pCharacter), widths);
			final int width = Math.max(1, (int) Math.ceil(widths[0]));
			if (mCurrentTextureX + width > mTexture.getWidth()) {
				mCurrentTextureX = 0;
				mCurrentTextureY += mLineHeight;
			}
			letter = new Letter(pCharacter, widths[0], width, mLineHeight, (float) mCurrentTextureX / mTexture.getWidth(),
					(float) mCurrentTextureY / mTexture.getHeight());
			mCurrentTextureX += width;
			mLetters.put(pCharacter, letter);
			mLettersPendingToBeDrawn.add(letter);
		}
		return letter;
	}

	public void prepareLettes(final char... pCharacters) {
		for (final char character : pCharacters) {
			getLetter(character);
		}
	}

	/** The sum of the glyph advances. */
	public float getStringWidth(final String pText) {
		float width = 0;
		for (int i = 0; i < pText.length(); i++) {
			width += getLetter(pText.charAt(i)).mAdvance;
		}
		return width;
	}

	public void update(final GL10 pGL) {
		drawPendingLetters();
	}

	void reload() {
		mLettersPendingToBeDrawn.clear();
		mLettersPendingToBeDrawn.addAll(mLetters.values());
		// Draws every glyph at once, where the engine only queues them to be drawn on the next
		// update.
		drawPendingLetters();
	}

	private void drawPendingLetters() {
		for (final Letter letter : mLettersPendingToBeDrawn) {
			final Bitmap bitmap = Bitmap.createBitmap(letter.mWidth, letter.mHeight, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(bitmap);
			drawCharacterString(String.valueOf(letter.mCharacter));
			// The engine copies each glyph bitmap into its texture before recycling it; here it is
			// only recycled.
			bitmap.recycle();
		}
		mLettersPendingToBeDrawn.clear();
	}

	protected void drawCharacterString(final String pCharacterAsString) {
		mCanvas.drawText(pCharacterAsString, 0, -mFontMetrics.ascent, mPaint);
	}
}
