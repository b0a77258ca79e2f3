/*
 * Builds AndEngine textures and regions from assets and drawable resources. Each texture is sized
 * to the next power of two at or above the image size, and images go at the texture origin or in a
 * row of equal cells. Asset-based methods first read the file size from an AssetTextureSource,
 * then allocate the texture and copy the source into it. Resource-based methods size the texture
 * from the drawable's minimum width and height, then reset the returned region to that size.
 * Digit-only gradient fonts come from a chain of overloads that default the stroke and the end
 * colour. Two static prefixes, changed through the setters, are prepended to texture and font
 * asset paths.
 */
package com.zalrevex.utils.andengine;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.zalrevex.bubble_birds2.LogBB2;
import com.zalrevex.bubble_birds2.views.GradientFont;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.util.MathUtils;

public class AndEngineUtils {
	/**
	 * Prefix joined directly onto texture asset paths in the path-based loaders. No separator is
	 * inserted, so the prefix must end with one if one is needed. Empty by default.
	 */
	private static String sAssetBasePathTexture = "";
	/**
	 * Same as the texture prefix, but used for font assets in the gradient font factory.
	 */
	private static String sAssetBasePathFonts = "";
	
	/**
	 * Allocates a buildable texture from the given sizes and places the asset at the origin; the
	 * file name is used without the texture prefix. For example, 100 by 60 gives a 128 by 64
	 * texture.
	 */
	public static TextureRegion createFromAssets( final Context pContext, final String fileName, final float widthTexture, final float heightTexture){
		final BuildableTexture buildableTexture = new BuildableTexture(MathUtils.nextPowerOfTwo(widthTexture), MathUtils.nextPowerOfTwo(heightTexture), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		return TextureRegionFactory.createFromAsset(buildableTexture, pContext, fileName, 0, 0);
	}

	public static TextureRegion createFromAssets(final Context pContext, final String pAssetPath) {
		// The source is opened first so its pixel size can pick the texture size. For example, a
		// 300 by 200 image gets a 512 by 256 texture, with the region at 0,0.
		final ITextureSource textureSource = new AssetTextureSource(pContext, sAssetBasePathTexture + pAssetPath);
		final int widthTexture = textureSource.getWidth();
		final int heightTexture = textureSource.getHeight();
		final Texture pTexture = new Texture(MathUtils.nextPowerOfTwo(widthTexture), MathUtils.nextPowerOfTwo(heightTexture), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		LogBB2.d( "Created texture %sx%s", widthTexture, heightTexture );
		return TextureRegionFactory.createFromSource(pTexture, textureSource, 0, 0);
	}
	
	/**
	 * Same sizing and placement as the path-based createFromAssets, but backed by a
	 * BuildableTexture.
	 */
	public static TextureRegion createBuildableFromAssets( final Context pContext, final String pAssetPath ){
		final ITextureSource textureSource = new AssetTextureSource(pContext, sAssetBasePathTexture + pAssetPath);
		final int widthTexture = textureSource.getWidth();
		final int heightTexture = textureSource.getHeight();
		final BuildableTexture pTexture = new BuildableTexture(MathUtils.nextPowerOfTwo(widthTexture), MathUtils.nextPowerOfTwo(heightTexture), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		LogBB2.d( "Created texture %sx%s", widthTexture, heightTexture );
		return TextureRegionFactory.createFromSource(pTexture, textureSource, 0, 0);
	}
	
	public static GradientFont createGradientFontNumbersFromAssets( final Context pContext, final String pAssetPath, final float pSize, int pColor, final float pStrokeWitdh, final int pColorStroke ) {
		// Single colour: the start and end gradient colours are both pColor.
		return createGradientFontNumbersFromAssets(pContext, pAssetPath, pSize, pColor, pColor, pStrokeWitdh, pColorStroke);
	}
	
	public static GradientFont createGradientFontNumbersFromAssets( final Context pContext, final String pAssetPath, final float pSize, int pColorStart, int pColorEnd, final float pStrokeWitdh, final int pColorStroke ) {
		// The texture is sized from the font size alone, six glyph heights wide and three high.
		// For example, pSize 20 gives 120 by 60, rounded up to 128 by 64.
		final Texture texture = new Texture(MathUtils.nextPowerOfTwo(6*pSize), MathUtils.nextPowerOfTwo(3*pSize), TextureOptions.BILINEAR);
		final Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), sAssetBasePathFonts + pAssetPath);
		
		final GradientFont res = new GradientFont(texture, typeface, pSize, true, pColorStart, pColorEnd, pStrokeWitdh, pColorStroke);
		// Only the ten digits are pre-rendered into the texture.
		res.prepareLettes('0','1','2','3','4','5','6','7','8','9');
		
		return res;
	}
	
	public static GradientFont createGradientFontNumbersFromAssets( final Context pContext, final String pAssetPath, final float pSize, int pColorStart, int pColorEnd ) {
		// No stroke: the stroke width and stroke colour are both passed as 0.
		return createGradientFontNumbersFromAssets(pContext, pAssetPath, pSize, pColorStart, pColorEnd, 0, 0);
	}
	
	public static GradientFont createGradientFontNumbersFromAssets( final Context pContext, final String pAssetPath, final float pSize, int pColor ) {
		return createGradientFontNumbersFromAssets(pContext, pAssetPath, pSize, pColor, pColor, 0, 0);
	}
	
	public static TiledTextureRegion createFromAssets(final Context pContext, final String ... paths) {
		int widthTexture = 0;
		int heightTexture = 0;
		// The first pass loads every source and tracks the largest width and height, which become
		// the size of every cell.
		final ITextureSource textureSources[] = new ITextureSource[paths.length];
		for( int i = 0; i < paths.length; i ++ ){
			textureSources[i] = new AssetTextureSource(pContext, sAssetBasePathTexture + paths[i]);
			if( widthTexture < textureSources[i].getWidth() )
				widthTexture = textureSources[i].getWidth();
			if( heightTexture < textureSources[i].getHeight() )
				heightTexture = textureSources[i].getHeight();
		}
		// Cells sit side by side in one row. For example, three frames of at most 40 by 30 need
		// 120 by 30, rounded up to 128 by 32.
		final Texture pTexture = new Texture(MathUtils.nextPowerOfTwo(paths.length * widthTexture), MathUtils.nextPowerOfTwo(heightTexture), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		for( int i = 0; i < paths.length; i ++ ) {
			// Each frame is centred in its cell. A 30 by 20 frame in a 40 by 30 cell gets offsets
			// 5 and 5, so frame 2 lands at 85,5.
			final int rezW = widthTexture - textureSources[i].getWidth();
			final int rezH = heightTexture - textureSources[i].getHeight();
			TextureRegionFactory.createFromSource(pTexture, textureSources[i], widthTexture * i + rezW/2, rezH/2);
		}
		
		// The tiled region spans only the used area, paths.length columns by one row, not the
		// padded texture size.
		return new TiledTextureRegion(pTexture, 0, 0, paths.length * widthTexture, heightTexture, paths.length, 1);
	}

	/**
	 * Create Region from resourceID at the given position of the texture.
	 */	
	public static TextureRegion createFromResource( final Texture pTexture, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX, final int pTexturePositionY ) {
		final Drawable drawable = pContext.getResources().getDrawable(pDrawableResourceID);
		// After creation, the region's size is reset to the drawable's minimum size.
		final TextureRegion region =  TextureRegionFactory.createFromResource(pTexture, pContext, pDrawableResourceID, pTexturePositionX, pTexturePositionY);
		region.setHeight(drawable.getMinimumHeight());
		region.setWidth(drawable.getMinimumWidth());
		return region;
	}
	
	/**
	 * Create Region from resourceID with textureOption.
	 */
	public static TextureRegion createFromResource(final Context pContext, final int pDrawableResourceID, final TextureOptions pTextureOptions) {
		final Drawable drawable = pContext.getResources().getDrawable(pDrawableResourceID);
		final Texture pTexture = new Texture(MathUtils.nextPowerOfTwo(drawable.getMinimumWidth()), MathUtils.nextPowerOfTwo(drawable.getMinimumHeight()), pTextureOptions);
		final TextureRegion region =  TextureRegionFactory.createFromResource(pTexture, pContext, pDrawableResourceID, 0, 0);
		region.setHeight(drawable.getMinimumHeight());
		region.setWidth(drawable.getMinimumWidth());
		return region;
	}
	
	/**
	 * Create Region from resourceID with textureOption.
	 */
	public static TiledTextureRegion createButtonFromResource(final Context pContext, final int pDrawableResourceID, final int pDrawableResourcePressID, final TextureOptions pTextureOptions) {
		final Drawable drawable = pContext.getResources().getDrawable(pDrawableResourceID);
		// The width is doubled so the pressed image fits beside the normal one. For example, a
		// 100-wide drawable gives 128 times 2, which is 256.
		final Texture pTexture = new Texture(MathUtils.nextPowerOfTwo(drawable.getMinimumWidth())*2 , MathUtils.nextPowerOfTwo(drawable.getMinimumHeight()), pTextureOptions);
		final TextureRegion region =  TextureRegionFactory.createFromResource(pTexture, pContext, pDrawableResourceID, 0, 0);
		region.setHeight(drawable.getMinimumHeight());
		region.setWidth(drawable.getMinimumWidth());
		// The pressed image is placed right after the normal image's width, so both frames must
		// share that width for the two-column tiled region to line up.
		TextureRegionFactory.createFromResource(pTexture, pContext, pDrawableResourcePressID, region.getWidth(), 0);
		return new TiledTextureRegion(pTexture, 0, 0, region.getWidth() * 2, region.getHeight(), 2, 1);
	}

	/**
	 * Create Region from resourceID with textureOption.
	 */
	public static TiledTextureRegion createTiledFromResource(final Context pContext, final int pDrawableResourceID, final int countX, final int countY, final TextureOptions pTextureOptions) {
		final Drawable drawable = pContext.getResources().getDrawable(pDrawableResourceID);
		final Texture pTexture = new Texture(MathUtils.nextPowerOfTwo(drawable.getMinimumWidth()), MathUtils.nextPowerOfTwo(drawable.getMinimumHeight()), pTextureOptions);
		// The texture is sized from the whole sheet, which is split into countX by countY tiles.
		// The region size is then reset to the sheet's minimum size.
		final TiledTextureRegion region =  TextureRegionFactory.createTiledFromResource(pTexture, pContext, pDrawableResourceID, 0, 0, countX, countY);
		region.setHeight(drawable.getMinimumHeight());
		region.setWidth(drawable.getMinimumWidth());
		return region;
	}

	/**
	 * Setter base Path for texture assets.
	 * @param basePath new base path
	 */
	public static void setAssetBasePathTexture(String basePath) {
		sAssetBasePathTexture = basePath;
	}
	
	/**
	 * Sets the font prefix used by createGradientFontNumbersFromAssets.
	 */
	public static void setAssetBasePathFont(String basePath) {
		sAssetBasePathFonts = basePath;
	}
}
