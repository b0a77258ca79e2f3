// Stand-in for the engine: creates regions sized from real images and places their sources into textures.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureRegionFactory {
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX,
			final int pTexturePositionY) {
		return createFromSource(pTexture, new AssetTextureSource(pContext, pAssetPath), pTexturePositionX, pTexturePositionY);
	}

	public static TextureRegion createFromSource(final Texture pTexture, final ITextureSource pTextureSource, final int pTexturePositionX,
			final int pTexturePositionY) {
		pTexture.addTextureSource(pTextureSource, pTexturePositionX, pTexturePositionY);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pTextureSource.getWidth(), pTextureSource.getHeight());
	}

	public static TextureRegion createFromResource(final Texture pTexture, final Context pContext, final int pDrawableResourceID, final int pTexturePositionX,
			final int pTexturePositionY) {
		// Unlike createFromAsset and the engine, no source is added to the texture; only the image
		// size is read.
		final BitmapFactory.Options bounds = decodeBounds(pContext, pDrawableResourceID);
		return new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromResource(final Texture pTexture, final Context pContext, final int pDrawableResourceID,
			final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		// The texture's sources are left unchanged here too, unlike the engine.
		final BitmapFactory.Options bounds = decodeBounds(pContext, pDrawableResourceID);
		return new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final int pDrawableResourceID) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		return options;
	}
}
