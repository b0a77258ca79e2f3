/*
 * A two-tile button: tile 1 shows the pressed look and tile 0 the normal one. A touch down fires
 * the listener and shows tile 1; either the touch up or a 200 ms timer then puts tile 0 back. Each
 * constructor clones the texture region, so changing this button's tile leaves other sprites built
 * from the same region unchanged.
 */
package com.zalrevex.bubble_birds2.views;

import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class PressedButtonSprite extends AnimatedSprite implements IButtonSprite {

	private OnClickListenerButtonSprite onClickListenerButtonSprite;

	public PressedButtonSprite(float pX, float pY, float pTileWidth,float pTileHeight, TiledTextureRegion pTiledTextureRegion,RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.clone(),pRectangleVertexBuffer);
	}

	public PressedButtonSprite(float pX, float pY, float pTileWidth,float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.clone());
	}

	public PressedButtonSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion,RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion.clone(),pRectangleVertexBuffer);
		
	}

	public PressedButtonSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.clone());
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The click fires on press rather than release. Other actions, such as moves, are ignored,
		// and true is returned for every action so the touch counts as handled.
		switch (pSceneTouchEvent.getAction()) 
		{
		
		case TouchEvent.ACTION_DOWN:
			click();
			break;
			
		case TouchEvent.ACTION_UP:
			this.setCurrentTileIndex(0);
			break;
		}
			
		return true;
	}

	public void click()
	{
		// Without a listener a touch does nothing, not even showing the pressed tile.
		if (onClickListenerButtonSprite != null) 
		{
			this.setCurrentTileIndex(1);
			onClickListenerButtonSprite.onClick(this);
			
			 // Each click starts a new Timer thread that resets the tile to 0 after 200 ms, then ends.
			 final Timer myTimer = new Timer();
	       	 myTimer.schedule(new TimerTask() { 
	        @Override
				 public void run() { PressedButtonSprite.this.setCurrentTileIndex(0); myTimer.cancel();} }, 200);
		}
	}
	
	@Override
	public void setOnClickListener(OnClickListenerButtonSprite onClickListenerButtonSprite) {
		this.onClickListenerButtonSprite = onClickListenerButtonSprite;
	}

}
