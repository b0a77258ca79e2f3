/*
 * A particle system whose particles are all drawn with one glyph taken from a font's texture. The
 * texture region is built from the first character of letters, and each draw updates the font
 * before drawing the particles.
 */
package com.zalrevex.bubble_birds2.views;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.Letter;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleChar extends ParticleSystem 
{
	
	private Font font;
	/**
	 * Incremented once per draw call.
	 */
	public int showed= 0;
	 
	public ParticleChar(final IParticleEmitter pParticleEmitter, final float pMinRate, final float pMaxRate, final int pMaxParticles, String letters, Font font) 
	{
		super(pParticleEmitter, pMinRate, pMaxRate, pMaxParticles, getTextureRegion(font, letters));

		this.font = font;
	}

	// Builds a texture region covering the first character's glyph in the font texture
	public static  TextureRegion getTextureRegion(Font font, String letters)
	{
		
		// letters must not be empty, or toCharArray()[0] throws ArrayIndexOutOfBoundsException.
		// The letter's texture coordinates are fractions of the texture size, so multiplying them
		// by the texture's width and height gives the region's pixel origin.
		Letter letter = font.getLetter(letters.toCharArray()[0]);
		Texture fontTexture = font.getTexture();
		return new TextureRegion(fontTexture, (int)(fontTexture.getWidth() * letter.mTextureX), (int)(fontTexture.getHeight() * letter.mTextureY), letter.mWidth, letter.mHeight);
	}

	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) 
	{
		// Updating the font first brings its texture up to date before particles that sample it
		// are drawn.
		this.font.update(pGL);
		showed++;
		super.onManagedDraw(pGL, pCamera);
	}
	
}
