/*
 * Loads game images, drawables, animations, textures and fonts from assets for a chosen logical
 * resolution, and scales them to the real display. A constructor picks or takes an IResolution,
 * records the display size and builds an IDimension for that resolution. Relative asset paths go
 * through findExistFile, which walks from the chosen resolution up its parent chain to the first
 * folder that holds the file. The resolved path then feeds either bitmap loading or the
 * AndEngineUtils texture factories. Scale factors are display pixels divided by the resolution's
 * logical size, and they are applied to bitmaps and to dimension values.
 */
package com.zalrevex.utils.andengine;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.StateSet;

import com.zalrevex.bubble_birds2.LogBB2;
import com.zalrevex.bubble_birds2.views.GradientFont;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.StreamUtils;

public class AssetsResources {

	protected Context mParent;
	/**
	 * Logical resolution chosen at construction. Its size is the denominator of both scale
	 * factors, and it is the start of the file fallback chain.
	 */
	protected IResolution mResolution;
	/**
	 * Per-resolution values, read by getDimension and the unscaled getters.
	 */
	private IDimension dimension;
	/**
	 * Real display size in pixels, set by setDisplayResolution.
	 */
	private int mDisplayWidth;
	private int mDisplayHeight;

	
	public AssetsResources(final Activity pParent, final IResolution ... arrayResolutions) {
		this.mParent = pParent;
		
		final int screenWidth = pParent.getWindowManager().getDefaultDisplay().getWidth();
		final int screenHeight = pParent.getWindowManager().getDefaultDisplay().getHeight();
		
		// The resolution must be chosen before the dimension, which is built from it.
		mResolution = findResolution(arrayResolutions, screenWidth, screenHeight);
		setDisplayResolution( screenWidth, screenHeight ); 
		
		this.dimension = createDimension(pParent, mResolution);
	}
	
	/**
	 * Picks the resolution for a screen. An entry whose target size equals the screen and whose
	 * folder exists in the asset root wins at once. Otherwise the entry with the closest
	 * height-to-width ratio among existing folders wins, or the first entry if none exist. For a
	 * 480 by 800 screen (ratio 1.667), a 480 by 854 entry (1.779, off by 0.112) beats 320 by 480
	 * (1.5, off by 0.167). An empty array throws on the first line.
	 */
	protected IResolution findResolution(IResolution[] arrayResolutions, final int width, final int height) {
		IResolution res = arrayResolutions[0];
		IResolution resolution;
		
		final float propScreen =     (float)height/(float)width;
		float  minP =     Float.POSITIVE_INFINITY;
		
		String[] list = null;

		// If listing the asset root fails, list stays null and every resolution counts as
		// existing.
		try {
			list = mParent.getAssets().list("");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		for( int i = 0 , l = arrayResolutions.length; i < l;i ++ ){
			resolution = arrayResolutions[i];
			if( resolution.getTargetWidth() == width && resolution.getTargetHeigth() == height ){
				if( isExistResolution(resolution, list) )
					return resolution;
			}
			final float raz = Math.abs(propScreen - ((float)resolution.getHeigth()/(float)resolution.getWidth()));
			if( raz < minP && isExistResolution(resolution, list) ){
				res = resolution;
				minP = raz;
			}
		}
		
		return res;
	}

	/**
	 * Checks that the resolution's path names an entry in the asset root listing; with no listing
	 * it answers true.
	 */
	private boolean isExistResolution(IResolution resolution, String[] list) {
		boolean res = true;
		
		if( list != null ){
			res = false;
			for (String name : list) {
				if( name.equals(resolution.getPath()) ){
					res = true;
					break;
				}
			}
		}
		
		return res;
	}
	
	public AssetsResources(final Activity pParent, final IResolution resolution){
		super();
		this.mParent = pParent;
		this.mResolution = resolution;
		// Unlike the other constructor, this one builds the dimension before the display size is
		// recorded.
		this.dimension = createDimension(pParent, mResolution);
		
		int screenWidth = pParent.getWindowManager().getDefaultDisplay().getWidth();
		int screenHeight = pParent.getWindowManager().getDefaultDisplay().getHeight();
		setDisplayResolution( screenWidth, screenHeight ); 
	}
	
	/**
	 * Override to supply another IDimension for the resolution.
	 */
	protected IDimension createDimension(final Activity pParent, final IResolution pResolution) {
		return new DimensionProperties(pParent, pResolution);
	}

	public void onPrepereResources(){
		
	}

	public void setDisplayResolution(int pDisplayWidth, int pDisplayHeight) {
		mDisplayWidth  = pDisplayWidth;
		mDisplayHeight = pDisplayHeight;
		LogBB2.d("init display (%s,%s)", pDisplayWidth, pDisplayHeight);
	}
	
	
	public int getScreenWidth(){
		return this.mResolution.getWidth();
	}
	
	public int getScreenHeight(){
		return this.mResolution.getHeigth();
	}

	public int getPixelScreenHeight(){
		return mDisplayHeight;
	}
	
	/**
	 * Display pixels per logical unit. For example, an 800-pixel-wide display over a 480-wide
	 * resolution gives 1.667.
	 */
	public float getScaleWidth(){
		return (float)mDisplayWidth / (float)getScreenWidth();
	}
	
	public float getScaleHeight(){
		return (float)mDisplayHeight  / (float)getScreenHeight();
	}
	
	private AssetManager getAssets(){
		return mParent.getAssets();
	}
	
	/**
	 * Truncates toward zero: 100 at scale 1.667 gives 166.
	 */
	public int getScaledX(int x){
		return (int)(x * getScaleWidth());
	}
	
	public int getScaledY(int y){
		return (int)(y * getScaleHeight());
	}
	
	
	/**
	 * Opens the file resolved through the fallback chain and decodes it. Unless both scales are
	 * exactly 1, it resizes the bitmap by the scaled width and height. The stream is closed in
	 * every case, and an IOException from opening propagates.
	 */
	public Bitmap getBitmap(String fileName) throws IOException {
		InputStream in = null;
		try{
			in = getAssets().open(findExistFile(fileName));
			Bitmap tmp  = BitmapFactory.decodeStream(in);
			
			if( getScaleWidth() != 1f || getScaleHeight() != 1f ){
				Bitmap bmp = Bitmap.createScaledBitmap(tmp, getScaledX(tmp.getWidth()), getScaledY(tmp.getHeight()), true);
				// A scale that truncates back to the same size returns the same bitmap, which stays.
				if (bmp != tmp) tmp.recycle();
				tmp = bmp;
			}
			
			return tmp;
		} finally {
			StreamUtils.close(in);
		}
	}
	
	/**
	 * Adds the state and file pairs in array order. A StateListDrawable uses the first state set
	 * that matches, so catch-all wildcards must come last. filesName needs at least as many
	 * entries as states.
	 */
	public Drawable getDrawableState( String[] filesName, int[][] states ){
		StateListDrawable drawable = new StateListDrawable();
		for( int i = 0; i < states.length; i++ ){
			drawable.addState(states[i], getDrawable(filesName[i]));
		}
		
		return drawable;
	}
	
	public Drawable[] getAnimatedDrawables(String fileName){
		// Loads a fixed run of nine frames with number suffixes 16 through 24. For base name bird,
		// it reads bird16.png up to bird24.png.
		Drawable res[] = new Drawable[9];
		for (int i = 15; i < 24; i++) {
			res[i - 15] = getDrawable(fileName + ( i + 1 ) + ".png"  );
		}
		return  res;
	}
	
	/**
	 * Returns null, after logging, when the bitmap can't be read.
	 */
	public Drawable getDrawable( String fileName ){
		try{
			Bitmap bmp = getBitmap( fileName );
			// setDensity is looked up and called by reflection, only when the SDK level is 4 or
			// more. Any reflection failure is printed, and the bitmap is still wrapped.
			if( Integer.parseInt(Build.VERSION.SDK) >= 4 ){
			    try {
			    	Method m;
			    	m = Bitmap.class.getMethod("setDensity", int.class);
			    	m.invoke(bmp, getDensity());
				} catch (SecurityException e1) {
				    e1.printStackTrace();
				} catch (NoSuchMethodException e1) {
				    e1.printStackTrace();
				} catch (IllegalArgumentException e1) {
				    e1.printStackTrace();
				} catch (IllegalAccessException e1) {
				    e1.printStackTrace();
				} catch (InvocationTargetException e1) {
				    e1.printStackTrace();
				}
		    }
			return new BitmapDrawable( bmp );
		} catch( IOException e ) {
			LogBB2.e(e);
		}
		return null;
	}

	/**
	 * Density passed to setDensity; always 0.
	 */
	private int getDensity() {
		return 0;
	}
	
	public Drawable getDrawableButton( String fileName, String fileNamePressed ) {
		final int[][] states = new int[][]{
				new int[] { android.R.attr.state_pressed },
				StateSet.WILD_CARD
		};
		// Pressed image first, with the plain image as the wildcard fallback.
		final String[] files = new String[] { fileNamePressed, fileName };
		return getDrawableState( files, states );
	}
	
	public Drawable getDrawableButton( String fileName, String fileNamePressed, String fileNameInactive ) {
		final int[][] states = new int[][]{
				new int[] { -android.R.attr.state_enabled },
				new int[] { android.R.attr.state_pressed },
				StateSet.WILD_CARD
		};
		// The disabled entry comes first, so a disabled button shows its inactive image even while
		// pressed.
		final String[] files = new String[] { fileNameInactive, fileNamePressed, fileName };
		return getDrawableState( files, states );
	}
	
	public Drawable getDrawableCheked( String fileNameCheceked, String fileNameUncheceked ) {
		final int[][] states = new int[][]{
				new int[] { android.R.attr.state_checked },
				StateSet.WILD_CARD
		};
		final String[] files = new String[] { fileNameCheceked, fileNameUncheceked };
		return getDrawableState( files, states );
	}
	
	public Drawable getDrawableCheked( String fileNameChecked, String fileNameUncheceked, String fileNameChecekedInactive, String fileNameUnchecekedInactive ) {
		// Disabled states are tested before the plain checked state, so an inactive control never
		// shows the active checked image. Anything left over shows the unchecked image.
		final int[][] states = new int[][]{
				new int[] { android.R.attr.state_checked, -android.R.attr.state_enabled },
				new int[] {-android.R.attr.state_checked, -android.R.attr.state_enabled  },
				new int[] { android.R.attr.state_checked },
				StateSet.WILD_CARD
		};
		final String[] files = new String[] { fileNameChecekedInactive, fileNameUnchecekedInactive,fileNameChecked, fileNameUncheceked };
		return getDrawableState( files, states );
	}
	
	public AnimationDrawable getAnimetedDrawable( int duration, String...filenames ){
		// Integer division splits the total time evenly: 1000 ms over 3 files gives 333 ms per
		// frame. An empty list throws ArithmeticException. Files that fail to load are skipped
		// without changing the per-frame time.
		int durationFrame = duration / filenames.length;
		AnimationDrawable animate = new AnimationDrawable();
		
		for( String fileName : filenames ){
			Drawable dr = getDrawable( fileName );
			if( dr != null )
				animate.addFrame(dr, durationFrame);
		}
		
		return animate;
	}
	
	public AnimationDrawable getAnimetedDrawableForward( int duration, String...filenames ){
		int durationFrame = duration / filenames.length;
		AnimationDrawable animate = new AnimationDrawable();
		
		final Drawable dr[] = new Drawable[filenames.length];
		for( int i = 0; i < filenames.length; i++ ){
			dr[i] = getDrawable( filenames[i] );
			if( dr[i] != null )
				animate.addFrame(dr[i], durationFrame);
		}
		
		// Plays the frames back without repeating the two ends, so the loop runs ping-pong. For
		// example, four files give frames 0,1,2,3,2,1, then repeat.
		for( int i = dr.length-2; i > 0; i-- )
			if( dr[i] != null )
				animate.addFrame(dr[i], durationFrame);
		
		animate.setOneShot(false);
		return animate;
	}
	
	public AnimationDrawable getAnimetedDrawable( int duration, String maskfile, int countFrame, int numberStart ){
		// Frame names come from String.format with consecutive numbers. For example, mask
		// fly_%d.png with count 3 and start 1 gives fly_1.png to fly_3.png.
		String[] filenames = new String[countFrame];
		for( int i = 0; i < filenames.length; i++ )
			filenames[i] = String.format(maskfile, numberStart + i);
				
		return getAnimetedDrawable( duration, filenames );
	}
	
	public AnimationDrawable getAnimetedDrawableForward(int duration, String maskfile, int countFrame, int numberStart ){
		String[] filenames = new String[countFrame];
		for( int i = 0; i < filenames.length; i++ )
			filenames[i] = String.format(maskfile, numberStart + i);
				
		return getAnimetedDrawableForward(duration, filenames );
	}
	
	/**
	 * The sign of id picks the axis: ids above zero scale by the height factor, and zero or below
	 * by the width factor.
	 */
	public int getDimension(final int id) {
		int value = dimension.getValue(id);
		return id > 0
				?getScaledY(value)
				:getScaledX(value);
	}

	public int getDimensionUnscaled(final int id) {
		return dimension.getValue(id);
	}
	
	public int getValueDimension(final int id) {
		return dimension.getValue(id);
	}

	public int getColor(final int id) {
		return mParent.getResources().getColor(id);
	}
	
	public Typeface createTypeFace(String filename) {
		return Typeface.createFromAsset(mParent.getAssets(), filename);
	}

	public String findExistFile(String path) {
		return findExistFile(mResolution, path);
	}
	
	/**
	 * Tries the file under the given resolution and, if it isn't there, recurses to the parent
	 * resolution. When the chain ends in null, it reports a critical error for the path.
	 */
	public String findExistFile(IResolution resolution, String path) {
		System.out.println("BB2 path is: " + path);
		if( resolution == null ){
			LogBB2.criticalError("Not found file %s", path);
		} else if( !existFile(resolution.getPathFile(path)) )
			return findExistFile(resolution.getParentResolution(), path);
		
		return resolution.getPathFile(path);
	}
	
	public TextureRegion createBuildableFromAssets(final String path){
		return createBuildableFromAssets(path, true);
	}
	
	public TextureRegion createBuildableFromAssets(final String path, boolean isGfx){
		// With isGfx the path goes through the resolution fallback; otherwise it is passed as
		// given, still under the texture prefix.
		return isGfx
			? AndEngineUtils.createBuildableFromAssets(mParent, findExistFile(path))
			: AndEngineUtils.createBuildableFromAssets(mParent, path);
	}
	
	public TiledTextureRegion createFromAssets(final String ... paths) {
		return createFromAssets(true, paths);
	}
	
	public TiledTextureRegion createFromAssets(final boolean isGfx, final String ... paths) {
		final TiledTextureRegion region;
		// Each frame is resolved separately, so frames may come from different resolution folders.
		if(isGfx) {
			final String[] existPaths = new String[paths.length];
			for (int i = 0; i < existPaths.length; i ++) {
				existPaths[i] = findExistFile(paths[i]);
			}
			region = AndEngineUtils.createFromAssets(mParent, existPaths);
		
		} else {
			region = AndEngineUtils.createFromAssets(mParent, paths);
		}
		return region;
	}

	public TextureRegion createFromAssets(final String path){
		return createFromAssets(path, true);
	}
	

	public TextureRegion createFromAssets(final String path, final boolean isGfx){
		return isGfx
				? AndEngineUtils.createFromAssets(mParent, findExistFile(path))
				: AndEngineUtils.createFromAssets(mParent, path);
	}

	public GradientFont createGradientFontNumbersFromAssets(String pAssetPath,
			float pSize, int pColor, float pStrokeWitdh, int pColorStroke) {
		return AndEngineUtils.createGradientFontNumbersFromAssets(mParent, pAssetPath, pSize, pColor, pStrokeWitdh, pColorStroke);
	}
	
	public GradientFont createGradientFontNumbersFromAssets(String pAssetPath,
			float pSize, int pColorStart, int pColorEnd, float pStrokeWitdh, int pColorStroke) {
		return AndEngineUtils.createGradientFontNumbersFromAssets(mParent, pAssetPath, pSize, pColorStart, pColorEnd, pStrokeWitdh, pColorStroke);
	}
	
	public GradientFont createGradientFontNumbersFromAssets(String pAssetPath,
			float pSize, int pColorStart, int pColorEnd) {
		return AndEngineUtils.createGradientFontNumbersFromAssets(mParent, pAssetPath, pSize, pColorStart, pColorEnd);
	}
	
	public GradientFont createGradientFontNumbersFromAssets(String pAssetPath,
			float pSize, int pColor) {
		return AndEngineUtils.createGradientFontNumbersFromAssets(mParent, pAssetPath, pSize, pColor);
	}
	
	/**
	 * A file counts as existing if the asset manager can open it; the stream is closed straight
	 * away.
	 */
	public boolean existFile( final String fileName ) {
		InputStream in = null;
		try {
			in = mParent.getAssets().open(fileName);
			return true;
		} catch (IOException e) {
			return false; 
		} finally {
			StreamUtils.close(in);
		}
	}
	
	public IResolution getResolution() {
		return mResolution;
	}

}
