/*
 * Draws a Button whose label is painted over the standard rendering. onDraw draws a one-pixel
 * black copy of the text, then the same text filled with a vertical gradient from startColor to
 * endColor, then a stars drawable at the bottom centre. The text and drawable come from the
 * constructor or setValues. Both colours default to 0, so set them before the first draw.
 */
package com.zalrevex.bubble_birds2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.Button;

public class ButtonGradient extends Button {

    private int startColor;
    private int endColor;
    private float mShadowDx;
    private float mShadowDy;
    private float mShadowRadius;
    private Drawable nStars;
    private String txt;

    public ButtonGradient(Context context, Drawable stars, String text) {
        super(context);
        nStars = stars;
        txt = text;
    }

    public void setValues(String info, Drawable stars) {
        nStars = stars;
        txt = info;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Works on a copy of the button's paint, so the cleared shadow, stroke and shader below
        // never reach the paint the Button itself uses.
        TextPaint textPaint = new TextPaint(getPaint());
        textPaint.clearShadowLayer();
        textPaint.setStrokeWidth(0);

        float textWidth = textPaint.measureText(txt);
        // The baseline becomes (height + fontSpacing/4) / 2.5; e.g. height 100 and spacing 40 give
        // (100 + 10) / 2.5 = 44.
        float y = -textPaint.getFontSpacing() / 4;
        y = (this.getHeight() - y) / 2.5f;
        int color = textPaint.getColor();

        // The black copy is drawn first, one pixel right and down, so the gradient text drawn on
        // top leaves it showing as a drop shadow.
        textPaint.setColor(Color.BLACK);
        canvas.drawText(txt, (this.getWidth() - textWidth) / 2 + 1, y + 1, textPaint);
        textPaint.setColor(color);

        // The gradient spans from one font spacing above the baseline down to the baseline: pure
        // startColor over the top fifth, blending to endColor at the baseline, mirrored outside
        // that band.
        Shader textShader = new LinearGradient(0, y - textPaint.getFontSpacing(), 0, y, new int[]{startColor, endColor},
                new float[]{0.2f, 1.0f}, Shader.TileMode.MIRROR);
        textPaint.setShader(textShader);

        canvas.drawText(txt, (this.getWidth() - textWidth) / 2, y, textPaint);

        float starsWidth = nStars.getMinimumWidth();
        float starsHeight = nStars.getMinimumHeight();
        // Stars are centred against the background drawable's minimum size, not the view's size,
        // and sit flush with its bottom edge.
        float starsX = (getBackground().getMinimumWidth() - starsWidth) / 2;
        float starsY = getBackground().getMinimumHeight() - starsHeight;
        nStars.setBounds((int) starsX, (int) starsY, (int) (starsX + starsWidth), (int) (starsY + starsHeight));
        nStars.draw(canvas);
    }

    public int getFullWidth() {
        return getBackground().getIntrinsicWidth();
    }

    public int getFullHeight() {
        return getBackground().getIntrinsicHeight();
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        super.setShadowLayer(radius, dx, dy, color);
        mShadowRadius = radius;
        mShadowDx = dx;
        mShadowDy = dy;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public int getEndColor() {
        return endColor;
    }

}
