// Stand-in for the engine: a background colour (nothing is drawn).
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;

public class ColorBackground {
	private final float mRed, mGreen, mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
		// The engine also calls glClear here; this stub doesn't.
		pGL.glClearColor(mRed, mGreen, mBlue, 1);
	}
}
