/*
 * Holds the ceiling sprite and every bird sprite of the playing field in one layer that can be
 * shifted vertically. addBird converts a Bird's meter position to pixels, attaches a SpriteBird
 * and starts its twinkle. setHighness moves the whole layer in steps of one bird height, and
 * clearBirds empties it but keeps the ceiling. The overridden draw repeats the engine's usual
 * push, transform and draw sequence, but skips children that lie fully above the camera's top
 * edge.
 */
package com.zalrevex.bubble_birds2.views.birds;

import com.zalrevex.bubble_birds2.game.Bird;
import com.zalrevex.bubble_birds2.game.IParentGame;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class LayerBirdsLevel extends Entity
{
	private Sprite ceiling;
	private TextureRegions regions;
	private float widthBird;
	private float heightBird;
	private IParentGame parentGame;

	public LayerBirdsLevel(TextureRegions regions, IParentGame parentGame)
	{
		this.regions = regions;
		// Both are one meter in pixels; heightBird is the step for setHighness and the culling
		// margin in onManagedDraw.
		widthBird = parentGame.meterToPixel(1);
		heightBird = parentGame.meterToPixel(1);

		// A y of minus its own height puts the ceiling's bottom edge on the layer's y = 0.
		ceiling = new Sprite(0, -regions.celling.getHeight(), regions.celling);
		attachChild(ceiling);
		ceiling.setCullingEnabled(true);
		this.parentGame = parentGame;
	}

	public SpriteBird addBird(Bird bird)
	{
		// This clone is read only for its tile width and height, which meterToPixel uses as a
		// second argument; SpriteBird builds its own sprite region.
		TiledTextureRegion region = regions.birds.get(bird.getType()).clone();
		final float y = parentGame.meterToPixel(bird.getY(), region.getTileHeight());
		final float x = parentGame.meterToPixel(bird.getX(), region.getTileWidth());
		SpriteBird birdSprite = new SpriteBird(x, y, regions, bird);
		// Must come before the sprite is updated, because SpriteBird's update and removal paths
		// call parentGame.
		birdSprite.setParentGame(parentGame);
		attachChild(birdSprite);
		birdSprite.animateTwink();
		return birdSprite;
	}

	public void setHighness(float value)
	{
		// value counts bird heights: with heightBird 40 px, value 2.5 puts the layer at y = 100
		// and leaves x unchanged.
		setPosition(getX(), heightBird * value);
	}

	public void clearBirds()
	{
		// detachChildren also drops the ceiling; the same instance is reattached so the ent ==
		// ceiling test in onManagedDraw still finds it.
		detachChildren();
		attachChild(ceiling);
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera)
	{
		pGL.glPushMatrix();
		this.onApplyTransformations(pGL);
		/* Draw yourself. */
		this.doDraw(pGL, pCamera);

		/* Draw the attached children. */
		final ArrayList<IEntity> children = this.mChildren;
		if (children != null && this.mChildrenVisible)
		{
			final int childCount = children.size();
			for (int i = 0; i < childCount; i++)
			{
				IEntity ent = children.get(i);
				if (ent == ceiling)
				{
					// The ceiling's bottom in scene space is the layer y, because its own y is
					// minus its height; with the layer at 100 it is drawn while the camera top is
					// at or above 100.
					if (pCamera.getMinY() <= getY() + ceiling.getY() + ceiling.getHeightScaled())
					{
						ent.onDraw(pGL, pCamera);
					}
				}
				else
				{
					// Birds use a fixed margin of two bird heights below their y instead of their
					// real size; only birds above the camera are skipped.
					if (pCamera.getMinY() <= getY() + ent.getY() + heightBird * 2)
					{
						ent.onDraw(pGL, pCamera);
					}
				}
			}
		}
		pGL.glPopMatrix();
	}

}
