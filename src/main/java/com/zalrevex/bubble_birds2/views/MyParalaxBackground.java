/*
 * Draws a solid colour background with layers of shapes on top, each shifted by the shared
 * parallax value times its own factor. Callers set the value through setParallaxValue. onDraw
 * first fills the colour, then draws each entity in insertion order. An entity either draws its
 * shape once, clamps its offset so a large image never shows its edges, or tiles the shape along X
 * or Y to cover the camera. onUpdate passes the elapsed time on to every entity's shape.
 */
package com.zalrevex.bubble_birds2.views;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

public class MyParalaxBackground extends ColorBackground 
{
	public static class MyParallaxEntity 
	{
		/**
		 * Multiplier on the vertical tile step: 1 places copies edge to edge, while 1.5 leaves a
		 * gap of half a shape height.
		 */
		float mRepeatFactor = 1;
	
		private boolean bigBackground = false;
		private boolean repeatY = false;
		private boolean repeatX = false;
		/**
		 * A negative count means the repeat has no limit; 0 means that axis does not repeat.
		 */
		private int	repeatCountX = -1;
		private int	repeatCountY = -1;

		final float mParallaxFactor;
		final Shape mShape;

		public MyParallaxEntity(final float pParallaxFactor, final Shape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
			this.bigBackground = false;
		}
		
		/**
		 * A count of 0 turns repeating off for that axis; any other value turns it on and is kept
		 * as the limit.
		 */
		public MyParallaxEntity(final float pParallaxFactor, final Shape pShape, final int countX, final int countY) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
			this.repeatX = countX != 0;			
			this.repeatY = countY != 0;
			this.repeatCountX = countX;
			this.repeatCountY = countY;
		}
		
		public MyParallaxEntity(final float pParallaxFactor, final Shape pShape, final boolean bigBackground) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
			this.bigBackground = bigBackground;
		}
		
		public MyParallaxEntity(final float pParallaxFactor, final Shape pShape, final boolean repeatX, final boolean repeatY) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
			this.repeatX = repeatX;
			this.repeatY = repeatY;
			// Repeating axes get the unlimited count -1, and the others get 0.
			this.repeatCountX = repeatX ? -1: 0;
			this.repeatCountY = repeatY ? -1: 0;
		}
		
		public MyParallaxEntity(final float pParallaxFactor, final Shape pShape, final boolean repeatX, final boolean repeatY, float repeatFactor) {
			this(pParallaxFactor,pShape, repeatX, repeatY);
			this.mRepeatFactor = repeatFactor;
		}
		
		public MyParallaxEntity(final float pParallaxFactor, final Shape pShape, final int repeatX, final int repeatY, float repeatFactor) {
			this(pParallaxFactor,pShape, repeatX, repeatY);
			this.mRepeatFactor = repeatFactor;
		}

		public void onDraw(final GL10 pGL, final float pParallaxValueX, final float pParallaxValueY, final Camera pCamera) 
		{
			// The push here and the pop at the end keep this entity's translations from reaching
			// later entities or the rest of the scene.
			pGL.glPushMatrix();
			
			final float cameraWidth = pCamera.getWidth();
			final float cameraHeight = pCamera.getHeight();
			
			final float shapeX = this.mShape.getX();
			final float shapeY = this.mShape.getY();
			
			final float shapeWidthScaled = this.mShape.getWidthScaled();
			final float shapeHeightScaled = this.mShape.getHeightScaled();

			// A factor of 0 keeps the layer fixed; larger factors make it move further for the
			// same parallax value.
			float parallaxOffsetX = pParallaxValueX * this.mParallaxFactor;
			float parallaxOffsetY = pParallaxValueY * this.mParallaxFactor;
			
			// Clamps the offsets so no edge of a large image enters the camera. Example: with
			// shapeX 0, width 1000 and camera width 800, an offset of -300 becomes -200, which
			// puts the image's right edge on the camera's right edge; any positive offset becomes
			// 0.
			if(bigBackground)
			{
				if(parallaxOffsetX < 0)
				{
					if(-parallaxOffsetX > shapeWidthScaled - cameraWidth + shapeX)
					{
						parallaxOffsetX = -(shapeWidthScaled - cameraWidth + shapeX);
					}
				}
				else
				{
					if(parallaxOffsetX > -shapeX)
					{
						parallaxOffsetX = -shapeX;
					}
				}
				
				if(parallaxOffsetY < 0)
				{
					if(-parallaxOffsetY > shapeHeightScaled - cameraHeight + shapeY)
					{
						parallaxOffsetY = -(shapeHeightScaled - cameraHeight + shapeY);
					}
				}
				else
				{
					if(parallaxOffsetY > -shapeY)
					{
						parallaxOffsetY = -shapeY;
					}
				}
				
				// When the camera is at least as big as the shape, the clamp bounds cross, so the
				// layer is held still on that axis.
				if(cameraWidth >= shapeWidthScaled)
				{
					parallaxOffsetX = 0f;
				}
				if(cameraHeight >= shapeHeightScaled)
				{
					parallaxOffsetY = 0f;
				}
			}
			
			if(repeatX) 
			{
				// First find the left most shape that still needs to be displayed.
				while((shapeX + parallaxOffsetX) > 0) 
				{
					parallaxOffsetX -= shapeWidthScaled;
				}

				// Then draw all shapes - starting with the left most - from left to right until everything is filled with shapes.
				pGL.glTranslatef(parallaxOffsetX, parallaxOffsetY, 0);

				float widthTranslated = parallaxOffsetX;
				// The do-while always draws at least one tile. Starting at -50 with width 100 and
				// camera width 800, it draws 9 tiles before the running edge reaches 850.
				do 
				{
					this.mShape.onDraw(pGL, pCamera);
					pGL.glTranslatef(shapeWidthScaled, 0, 0);
					widthTranslated += shapeWidthScaled;
				}
				while(widthTranslated < cameraWidth);
			}
			else if(repeatY) 
			{
				// Because counter starts at 1, a non-negative repeatCountY allows at most
				// repeatCountY - 1 upward steps; a negative count removes the limit.
				int counter = 1;
				while((shapeY + parallaxOffsetY) > 0 && (repeatCountY < 0 || counter < repeatCountY)) 
				{
					parallaxOffsetY -= shapeHeightScaled * mRepeatFactor; 
					counter++;
				}

				pGL.glTranslatef(parallaxOffsetX, parallaxOffsetY, 0);

				// Runs after the translation has been applied, so it changes only the start value
				// of heightTranslated, which sets how many tiles the fill loop draws.
				while((shapeY + parallaxOffsetY) > 0) //remove invisible area
				{
					parallaxOffsetY -= shapeHeightScaled * mRepeatFactor; 
					counter++;
				}
				
				 // Fill Screen
				float heightTranslated = parallaxOffsetY;
				do 
				{
					this.mShape.onDraw(pGL, pCamera);
					// Each tile is placed mRepeatFactor * height below the last one; with height
					// 100 and factor 1.5, tiles sit 150 apart.
					pGL.glTranslatef(0, mRepeatFactor * shapeHeightScaled, 0); //space between bg
					heightTranslated += mRepeatFactor * shapeHeightScaled;
				}
				while(heightTranslated < cameraHeight);
			}
			else 
			{
				pGL.glTranslatef(parallaxOffsetX, parallaxOffsetY, 0);
				this.mShape.onDraw(pGL, pCamera);
			}

			pGL.glPopMatrix();
		}

		public void onUpdate(final float pSecondsElapsed) { this.mShape.onUpdate(pSecondsElapsed); }
	}

	private final ArrayList<MyParallaxEntity> mParallaxEntities = new ArrayList<MyParallaxEntity>();
	/**
	 * Kept equal to the list's size, because the draw and update loops iterate by this count.
	 */
	private int mParallaxEntityCount;

	protected float mParallaxValueX = 0;
	protected float mParallaxValueY = 0;

	public MyParalaxBackground(final float pRed, final float pGreen, final float pBlue) 
	{
		super(pRed, pGreen, pBlue);
	}
	
	public void setParallaxValue(final float pParallaxValueX, final float pParallaxValueY) 
	{
		this.mParallaxValueX = pParallaxValueX;
		this.mParallaxValueY = pParallaxValueY;
	}

	@Override
	public void onDraw(final GL10 pGL, final Camera pCamera) 
	{
	
		super.onDraw(pGL, pCamera);

		final float parallaxValueX = this.mParallaxValueX;
		final float parallaxValueY = this.mParallaxValueY;
		
		final ArrayList<MyParallaxEntity> parallaxEntities = this.mParallaxEntities;
		// Entities are painted in the order they were added, so each one is drawn over the ones
		// added before it.
		for(int i = 0; i < this.mParallaxEntityCount; i++) {
			parallaxEntities.get(i).onDraw(pGL, parallaxValueX, parallaxValueY, pCamera);
		}
	}

	public void addParallaxEntity(final MyParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
		this.mParallaxEntityCount++;
	}

	public void addStaticEntity(final Shape pShape) 
	{
		// Parallax factor 0, so the shape stays put whatever the parallax value is.
		this.addParallaxEntity(new MyParallaxEntity(0, pShape));
	}

	public boolean removeParallaxEntity(final MyParallaxEntity pParallaxEntity) {
		// The count is decremented first and restored when the entity was not in the list, so it
		// stays equal to the list's size; the result tells whether anything was removed.
		this.mParallaxEntityCount--;
		
		final boolean success = this.mParallaxEntities.remove(pParallaxEntity);

		if(!success) {
			this.mParallaxEntityCount++;
		}

		return success;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) 
	{
		super.onUpdate(pSecondsElapsed);
		final ArrayList<MyParallaxEntity> parallaxEntities = this.mParallaxEntities;
		for(int i = 0; i < this.mParallaxEntityCount; i++) 
		{
			parallaxEntities.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
