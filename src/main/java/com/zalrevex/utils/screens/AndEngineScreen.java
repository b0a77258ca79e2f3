package com.zalrevex.utils.screens;

import android.view.View;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Shows the engine's surface. It is attached at once and never removed, so the GL context is kept.
 */
public abstract class AndEngineScreen<TypeScreen> extends Screen<TypeScreen> implements IScreen<TypeScreen> {

	private RenderSurfaceView renderSurfaceView;

	public AndEngineScreen(IParentScreenAndEngine<TypeScreen> parent) {
		super(parent);
	}

	public AndEngineScreen<TypeScreen> setRenderSurfaceView(RenderSurfaceView view) {
		renderSurfaceView = view;
		return this;
	}

	@Override
	public View getView() {
		return renderSurfaceView;
	}

	@Override
	public boolean isAutoAdd() {
		return true;
	}

	@Override
	public boolean isAlwaysInRoot() {
		return true;
	}
}
