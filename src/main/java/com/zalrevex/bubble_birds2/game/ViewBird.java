/*
 * Declares how a bird view is attached to a parent game, placed and removed.
 */
package com.zalrevex.bubble_birds2.game;

public interface ViewBird {

	void setParentGame(IParentGame parent);

	void remove();

	void setPosXY(float x, float y);

}
