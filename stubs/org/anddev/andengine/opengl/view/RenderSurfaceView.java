// Stand-in for the engine: a plain View (no GL surface) that passes its touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private boolean mMultiSampling;
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setEGLConfigChooser(final boolean pMultiSampling) {
		mMultiSampling = pMultiSampling;
	}

	public void setRenderer(final Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (mEngine == null) {
			return super.onTouchEvent(pEvent);
		}
		mEngine.onTouchEvent(pEvent, getWidth(), getHeight());
		return true;
	}
}
