/*
 * Sprite button that calls its listener once per touch down on its area.
 */
package com.zalrevex.bubble_birds2.views;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * One-image button. Like PressedButtonSprite, it clicks on touch down and consumes every touch.
 */
public class ButtonSprite extends Sprite implements IButtonSprite {

	private OnClickListenerButtonSprite onClickListenerButtonSprite;

	public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Move and up events never click, and with no listener set a touch down does nothing
		// either.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && onClickListenerButtonSprite != null) {
			onClickListenerButtonSprite.onClick(this);
		}
		// True tells AndEngine the touch was handled, for every action and whether or not a
		// listener is set.
		return true;
	}

	@Override
	public void setOnClickListener(OnClickListenerButtonSprite onClickListenerButtonSprite) {
		this.onClickListenerButtonSprite = onClickListenerButtonSprite;
	}
}
