/*
 * An AndEngine stroke font whose glyphs can be filled with a vertical two-colour gradient and
 * drawn over an offset shadow. Each constructor funnels into the full one. That constructor passes
 * the start colour and stroke settings to StrokeFont, sets the gradient shader on the inherited
 * paint, and builds the shadow paint through setShadow. setShadow can also be called later. Its
 * float forms give offsets as fractions of the font size, and the forms without a width reuse the
 * stroke width.
 */
package com.zalrevex.bubble_birds2.views;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;

public class GradientFont extends StrokeFont {
	
	private int shadowX, shadowY;
    private Paint mShadowPaint;
    private Typeface mTypeface;
    private float mStrokeWitdh;
    private float mSize;
	private boolean mAntiAlias;
	private boolean hasShadow;

    public GradientFont(final Texture pTexture, final Typeface pTypeface, final float pSize,
    		final boolean pAntiAlias, final int pColor) {        
        this(pTexture, pTypeface, pSize, pAntiAlias,
        		pColor, pColor, 0, 0, 0, 0, 0, 0);
    }
    
	public GradientFont(final Texture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColorStart, final int pColorEnd) {
        this(pTexture, pTypeface, pSize, pAntiAlias,
        		pColorStart, pColorEnd, 0, 0, 0, 0, 0, 0);
    }
	
    public GradientFont(final Texture pTexture, final Typeface pTypeface, final float pSize,
    		final boolean pAntiAlias, final int pColorStart, final int pColorEnd,
    		final float pStrokeWitdh, final int pColorStroke) {
        this(pTexture, pTypeface, pSize, pAntiAlias,
        		pColorStart, pColorEnd, pStrokeWitdh, pColorStroke, 0, 0, 0, 0);
    }

    public GradientFont(final Texture pTexture, final Typeface pTypeface, final float pSize,
    		final boolean pAntiAlias, final int pColorStart, final int pColorEnd,
    		final float pStrokeWitdh, final int pColorStroke, final float pShadowWith, final int pColorShadow,
    		final int pShadowX, final int pShadowY) {
    	
        super(pTexture, pTypeface, pSize, pAntiAlias, pColorStart, pStrokeWitdh, pColorStroke);
        
		// With equal colours no shader is set, and glyphs use the plain start colour. Otherwise
		// the gradient spans one font size from the top of the glyph cell: start colour to 50%,
		// blended to the end colour by 80%, and repeating beyond.
		if (pColorEnd != pColorStart) {
	        Shader textShader = new LinearGradient(0, 0, 0, pSize,
	                new int[] { pColorStart, pColorEnd },
	                new float[] { 0.5f, 0.8f },
	                Shader.TileMode.REPEAT);
	        mPaint.setShader(textShader);
		}
		// These are stored before setShadow runs because the shadow paint copies its typeface,
		// size and antialiasing from them.
		mStrokeWitdh = pStrokeWitdh;
		mTypeface = pTypeface;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		setShadow(pShadowWith, pColorShadow, pShadowX, pShadowY);
    }
	
    @Override
    protected void drawCharacterString(final String pCharacterAsString) {
        // The shadow is drawn first so the glyph covers it, on the same baseline (-ascent) shifted
        // by the shadow offsets.
        if (hasShadow) mCanvas.drawText(pCharacterAsString, shadowX, -this.mFontMetrics.ascent + shadowY, mShadowPaint);
        super.drawCharacterString(pCharacterAsString);
    }
    
    public GradientFont setShadow(final float pShadowWith, final int pColorShadow,
    		final int pShadowX, final int pShadowY) {
        // Any nonzero width or offset enables the shadow; all zeros disables it and leaves any
        // earlier shadow paint unused.
        hasShadow = pShadowWith != 0 || pShadowX != 0 || pShadowY != 0;
        if (hasShadow) {
    	    mShadowPaint = new Paint();
    	    mShadowPaint.setTypeface(mTypeface);
    	    mShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    	    mShadowPaint.setStrokeWidth(pShadowWith);
    	    mShadowPaint.setColor(pColorShadow);
    	    mShadowPaint.setTextSize(mSize);
    	    mShadowPaint.setAntiAlias(mAntiAlias);
    	    this.shadowX = pShadowX;
    	    this.shadowY = pShadowY;
        }
        return this;
    }
    
    public GradientFont setShadow(final int pColorShadow, final int pShadowX, final int pShadowY) {
    	return this.setShadow(mStrokeWitdh, pColorShadow, pShadowX, pShadowY);
    }
    
    public GradientFont setShadow(final float pShadowWith, final int pColorShadow,
    		final float pShadowX, final float pShadowY) {
    	// Offsets scale with the font size and truncate: size 32 with 0.05 gives (int) 1.6 = 1
    	// pixel.
    	return this.setShadow(pShadowWith, pColorShadow, (int) (mSize * pShadowX), (int) (mSize * pShadowY));
    }
    
    public GradientFont setShadow(final int pColorShadow, final float pShadowX, final float pShadowY) {
    	return this.setShadow(mStrokeWitdh, pColorShadow, pShadowX, pShadowY);
    }
}
