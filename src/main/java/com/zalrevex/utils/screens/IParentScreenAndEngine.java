/*
 * Screen parent that also supplies the AndEngine Engine and takes the render surface view.
 */
package com.zalrevex.utils.screens;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public interface IParentScreenAndEngine<TypeScreen> extends IParentScreen<TypeScreen> {

	public Engine getEngine();
	public void setRenderSurfaceView(RenderSurfaceView view);
}
