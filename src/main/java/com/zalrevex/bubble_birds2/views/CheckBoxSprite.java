/*
 * A two-state AndEngine sprite toggle in which tile 0 shows checked and tile 1 unchecked. A
 * touch-down calls click. If autoChecked is on, click flips the state before notifying the
 * listener, so the listener reads the new state. Otherwise the listener must call setChecked
 * itself.
 */
package com.zalrevex.bubble_birds2.views;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class CheckBoxSprite extends AnimatedSprite implements IButtonSprite {

    private OnClickListenerButtonSprite onClickListenerButtonSprite;
    private boolean checked = false;
    private boolean autoChecked = false;

    public CheckBoxSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
        // Each constructor clones the texture region, so changing this sprite's tile does not
        // change other sprites built from the same region.
        super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.clone());
    }
    
	public CheckBoxSprite(final float pX, final float pY, final float pTileWidth,
			final float pTileHeight, final TiledTextureRegion pTiledTextureRegion,
			final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion.clone(), pRectangleVertexBuffer);
	}

    public CheckBoxSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion.clone());
    }
	
	public CheckBoxSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion.clone(),pRectangleVertexBuffer);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Only ACTION_DOWN triggers a click, yet every action, including moves and releases, is
		// reported as handled because true is always returned.
		switch(pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				this.click();
			default:
				break;
		}
		return true;
	}
	
	public void click(){
        if(autoChecked) setChecked(!isChecked());
		if (onClickListenerButtonSprite != null) onClickListenerButtonSprite.onClick(this);
	}
	
    @Override
    public void setOnClickListener(final OnClickListenerButtonSprite listener) {
    	onClickListenerButtonSprite = listener;
    }

    /**
     * Stores the flag and switches the visible tile. The constructors never call this, so call it
     * once to make the shown tile match the starting false state.
     */
    public void setChecked(boolean f){
        checked = f;
        if (checked) setCurrentTileIndex(0);
        else setCurrentTileIndex(1);
    }

    public boolean isChecked(){
        return checked;
    }

    public void setAutoChecked(boolean f){
        autoChecked = f;
    }

    public boolean isAutoChecked(){
        return autoChecked;
    }

}
