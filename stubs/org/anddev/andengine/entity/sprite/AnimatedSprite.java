// Stand-in for the engine: a sprite showing one tile of its tiled region, with frame animations advanced by the elapsed update time.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class AnimatedSprite extends BaseSprite {
	public interface IAnimationListener {
		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_FOREVER = -1;

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int[] mFrameTiles;
	private int mLoopCount;
	private double mAnimationMs;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		// The vertex buffer is ignored; the engine draws the sprite with it.
		this(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion,
			final RectangleVertexBuffer pRectangleVertexBuffer) {
		// Ignores the vertex buffer as well.
		this(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	/** Indices past the tile count are kept as they are. */
	public void setCurrentTileIndex(final int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
		mAnimationListener = null;
	}

	public void stopAnimation(final int pTileIndex) {
		stopAnimation();
		setCurrentTileIndex(pTileIndex);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		// pLastTileIndex is ignored and the frame count comes from the durations alone; the engine
		// throws IllegalArgumentException when the two counts differ.
		animate(pFrameDurations, pFirstTileIndex, null, pLoop ? LOOP_FOREVER : 0, null);
	}

	/** A loop count of 0 plays the frames once, n plays them n + 1 times. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		// pLastTileIndex is ignored here too, with no length check.
		animate(pFrameDurations, pFirstTileIndex, null, pLoopCount, pAnimationListener);
	}

	/**
	 * Unlike the engine, the lengths of pFrames and pFrameDurations aren't checked against each
	 * other.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		animate(pFrameDurations, 0, pFrames, pLoopCount, pAnimationListener);
	}

	/** One frame per duration; an empty durations array ends on the next update. */
	private void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int[] pFrames, final int pLoopCount, final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mFrameTiles = pFrames;
		mLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mAnimationMs = 0;
		mAnimationRunning = true;
		if (pFrameDurations.length > 0) {
			setCurrentTileIndex(tileOfFrame(0));
		}
	}

	private int tileOfFrame(final int pFrame) {
		return mFrameTiles != null ? mFrameTiles[pFrame] : mFirstTileIndex + pFrame;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mAnimationMs += pSecondsElapsed * 1000.0;
			long total = 0;
			for (final long duration : mFrameDurations) {
				total += duration;
			}
			if (total == 0 || (mLoopCount != LOOP_FOREVER && mAnimationMs >= total * (mLoopCount + 1.0))) {
				// The state is final before the listener runs, so it may start a new animation or set a tile.
				mAnimationRunning = false;
				if (mFrameDurations.length > 0) {
					setCurrentTileIndex(tileOfFrame(mFrameDurations.length - 1));
				}
				final IAnimationListener listener = mAnimationListener;
				mAnimationListener = null;
				if (listener != null) {
					listener.onAnimationEnd(this);
				}
				return;
			}
			double inLoop = mAnimationMs % total;
			int frame = 0;
			while (inLoop >= mFrameDurations[frame]) {
				inLoop -= mFrameDurations[frame];
				frame++;
			}
			setCurrentTileIndex(tileOfFrame(frame));
		}
	}
}
