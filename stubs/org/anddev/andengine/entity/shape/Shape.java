// Stand-in for the engine: an entity with a size and colour that can be a touch area (hit-tested in scene space).
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements Scene.ITouchArea {
	private final float mBaseWidth, mBaseHeight;
	private boolean mCullingEnabled;
	private int mSourceBlendFunction, mDestinationBlendFunction;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlphaColor = 1;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mBaseWidth = pWidth;
		mBaseHeight = pHeight;
	}

	public float getWidth() {
		return mBaseWidth;
	}

	public float getHeight() {
		return mBaseHeight;
	}

	public float getWidthScaled() {
		return getWidth() * getScaleX();
	}

	public float getHeightScaled() {
		return getHeight() * getScaleY();
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlphaColor = pAlpha;
	}

	/** Subtracts the positions of this shape and all its parents (scale and rotation are ignored). */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		float x = pX, y = pY;
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			x -= entity.getX();
			y -= entity.getY();
		}
		return new float[] { x, y };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		// The engine tests against the shape's transformed, scaled corners, not this unscaled box
		// with its edges included.
		return local[0] >= 0 && local[1] >= 0 && local[0] <= getWidth() && local[1] <= getHeight();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
