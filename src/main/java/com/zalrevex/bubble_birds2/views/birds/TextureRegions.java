/*
 * Holds every texture region and font that the bird views read, filled by outside code through its
 * public fields. The per-type maps give each TypeBird its normal, falling and hatching tiles and
 * its egg image. getAllTexturesWithoutList collects the textures behind the single fields but not
 * those in the maps; it dereferences every field, so all of them must be set before it is called.
 */
package com.zalrevex.bubble_birds2.views.birds;

import com.zalrevex.bubble_birds2.game.TypeBird;

import java.util.LinkedHashMap;
import java.util.Map;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureRegions
{
	/**
	 * LinkedHashMap keeps the bird types in the order they were inserted.
	 */
	public Map<TypeBird, TiledTextureRegion> birds = new LinkedHashMap<TypeBird, TiledTextureRegion>();
	public Map<TypeBird, TiledTextureRegion> birdsFall = new LinkedHashMap<TypeBird, TiledTextureRegion>();
	public Map<TypeBird, TiledTextureRegion> birdsHatch = new LinkedHashMap<TypeBird, TiledTextureRegion>();
	public Map<TypeBird, TextureRegion> eggs = new LinkedHashMap<TypeBird, TextureRegion>();
	public Font fontPoints;
	public Font fontCoins;
	public TextureRegion background;
	public TextureRegion nest;
	public TextureRegion celling;
	public TiledTextureRegion freeze;
	public TextureRegion btnMenu;
	public TiledTextureRegion panda;
	public TextureRegion deadline;
	public TiledTextureRegion egg;
	public TiledTextureRegion combo;
	public TextureRegion menuPlank;
	public TextureRegion star;
	public TextureRegion shopGood;
	public TextureRegion shopBomb; 

	public TextureRegions()
	{

	}

	public Texture[] getAllTexturesWithoutList()
	{
		// A field that has not been set here makes this array initializer throw a
		// NullPointerException.
		Texture[] res = { fontPoints.getTexture(), fontCoins.getTexture(), background.getTexture(),
				nest.getTexture(), celling.getTexture(), freeze.getTexture(), btnMenu.getTexture(),
				panda.getTexture(), deadline.getTexture(), egg.getTexture(), combo.getTexture(),
				menuPlank.getTexture(), star.getTexture(), shopGood.getTexture(), shopBomb.getTexture() };

		return res;
	}

	public Font[] getfonts()
	{

		// Only the two fonts, in points-then-coins order.
		Font[] res = { fontPoints, fontCoins };
		return res;
	}
}
