/*
 * Defines a button as a scene entity that is also a touch area, can be shown or hidden, and
 * reports clicks to a single listener.
 */
package com.zalrevex.bubble_birds2.views;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;

public interface IButtonSprite extends IEntity, Scene.ITouchArea {

	public void setVisible(boolean b);


	public interface OnClickListenerButtonSprite {
		public abstract void onClick(IButtonSprite buttonSprite);
	}

	void setOnClickListener(OnClickListenerButtonSprite onClickListenerButtonSprite);
}
