/*
 * An ImageView that draws its image shifted by an offset set through move and enlarged by a factor
 * of 1.25.
 */
package com.zalrevex.bubble_birds2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.ImageView;

public class MovingImageView extends ImageView {
	private float mPosX;
	private float mPosY;

	public MovingImageView(Context context) {
        super(context);
        mPosX = 0;
        mPosY = 0;
    }
	
	
	@Override
	public void onDraw(Canvas canvas) {
	    Matrix matrix = new Matrix();
	    matrix.setTranslate(mPosX, mPosY);
	    // setMatrix replaces the canvas's current matrix, and the scale is applied after the
	    // translation, so the offset is in unscaled pixels while the image is drawn 1.25 times
	    // larger.
	    canvas.setMatrix(matrix);
	    canvas.scale(1.25f, 1.25f);
	    super.onDraw(canvas);
	}
	
	public void move(float x, float y) {
	    mPosX = x;
	    mPosY = y;
	    // Requests a redraw so the new offset shows on screen.
	    invalidate();
	}
}
