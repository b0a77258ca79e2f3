/*
 * Draws one Bird model as an entity that holds an animated colour sprite, plus an optional freeze
 * overlay and an optional hatch sprite. Each frame, onManagedUpdate polls the model for explosion,
 * freezing, hatching and colour state. It starts the matching animation once per change, latched
 * by isExploded and isFreezed, and it also runs a breathing scale pulse at random intervals.
 * Removal goes through parentGame.removeBird, so setParentGame must be called before the first
 * update.
 */
package com.zalrevex.bubble_birds2.views.birds;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.LogBB2;
import com.zalrevex.bubble_birds2.game.Bird;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.game.ViewBird;
import com.zalrevex.bubble_birds2.views.HatchBirdSprite;

import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.util.MathUtils;

public class SpriteBird extends Entity implements ViewBird, ConstsBirds
{
	private static final float MIN_ANIMATION_DELAY = 15f;
	/**
	 * 45 seconds; this sets the upper range of the random pause between breaths.
	 */
	private static final float ANIMATION_DELAY = 30f + MIN_ANIMATION_DELAY;
	private IParentGame parentGame;
	private AnimatedSprite colorBird;
	private TextureRegions regions;
	private AnimatedSprite freeze;
	private boolean isExploded = false;
	private boolean isFreezed = false;
	private HatchBirdSprite hatchSprite = null;

	private static final float SCALE_MAX = 1.2f;
	private static final float SCALE_MIN = 0.8f;
	private float nextScale = SCALE_MAX;
	private float vScale = 0.35f;
	private boolean animateBreath = false;
	/**
	 * The first breath comes 0–45 s after creation; later pauses are 15–60 s (see
	 * onManagedUpdate).
	 */
	private float nextAnimationDelay = new Random().nextFloat() * ANIMATION_DELAY;
	private Bird bird;

	public SpriteBird(float pX, float pY, AnimatedSprite pColorBird, TextureRegions regions, Bird bird)
	{
		super(pX, pY);
		this.regions = regions;
		this.bird = bird;
		this.colorBird = pColorBird;
		colorBird.setCullingEnabled(true);
		attachChild(colorBird);

	}

	public SpriteBird(float pX, float pY, TextureRegions regions, Bird bird)
	{
		// Each sprite animates its own clone of the type's region, so the tile state of one bird
		// is not shared with others of the same type.
		this(pX, pY, new AnimatedSprite(0, 0, regions.birds.get(bird.getType()).clone()), regions, bird);
	}

	public SpriteBird(float pX, float pY, float pW, float pH, TextureRegions regions, Bird bird)
	{
		this(pX, pY, new AnimatedSprite(0, 0, pW, pH, regions.birds.get(bird.getType()).clone()), regions, bird);
	}

	public float getWidth()
	{
		return colorBird.getWidth();
	}

	public float getHeight()
	{
		return colorBird.getHeight();
	}

	public void setPosXY(float x, float y)
	{
		this.setPosition(parentGame.meterToPixel(x, colorBird.getWidth()),
				parentGame.meterToPixel(y, colorBird.getHeight()));

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		// frame time is capped so that long pauses do not jump the animation
		final float elapsedSeconds = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED_BIRD);

		super.onManagedUpdate(elapsedSeconds);

		// When the countdown runs out, it starts a breath and draws a new pause in the range 15–60
		// s.
		nextAnimationDelay -= elapsedSeconds;
		if (nextAnimationDelay <= 0)
		{
			animateBreath = true;
			nextAnimationDelay = new Random().nextFloat() * ANIMATION_DELAY + MIN_ANIMATION_DELAY;
			nextScale = SCALE_MAX;

		}
		// Explosion wins over a freeze change in the same frame; a free-falling bird is removed at
		// once without the explosion animation.
		if (!isExploded && bird.isExploded())
		{
			if (!bird.isFreeFall())
			{
				animateExplode();
			}
			else
			{
				remove();

			}
			isExploded = true;
		}
		else if (!isFreezed && bird.isFreezed())
		{
			animateFreeze();
			parentGame.playSoundFreeze();
			isFreezed = true;
		}
		else if (isFreezed && !bird.isFreezed())
		{
			animateUnfreeze();
			parentGame.playSoundFreeze();
			isFreezed = false;
		}

		// Resetting the model flag makes the hatch animation start only once.
		if (bird.isHatchEgg())
		{
			bird.setHatchEgg(false);
			animateHatchEgg();
		}

		// The scale grows at 0.35 per second to 1.2, falls to 0.8, then grows back to 1 and snaps
		// there. Starting from 1.0, that takes about 0.57 s, 1.14 s and 0.57 s.
		if (animateBreath && bird.isColorBird())
		{
			if (colorBird.getScaleX() < nextScale)
			{
				colorBird.setScale(colorBird.getScaleX() + vScale * elapsedSeconds);
				if (colorBird.getScaleX() >= nextScale)
				{
					if (nextScale == 1)
					{
						animateBreath = false;
						colorBird.setScale(1);
					}
					else
					{
						nextScale = SCALE_MIN;
					}
				}
			}
			else
			{
				colorBird.setScale(colorBird.getScaleX() - vScale * elapsedSeconds);
				if (colorBird.getScaleX() <= nextScale)
				{
					nextScale = 1;
				}
			}
		}
	}

	/**
	 * Needs freeze from an earlier animateFreeze, which holds because update only calls it while
	 * isFreezed is set. It shows tile 2 once, then shows the bird again, plays tiles 0 and 1, and
	 * finally hides the overlay.
	 */
	public void animateUnfreeze()
	{
		LogBB2.d("Animate UnFreeze");

		AnimatedSprite.IAnimationListener listenerOne = new AnimatedSprite.IAnimationListener()
		{
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
			{
				final AnimatedSprite.IAnimationListener listener = new AnimatedSprite.IAnimationListener()
				{
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
					{

						freeze.setVisible(false);

					}
				};
				long ANIMATE_DURATION[] = new long[2];
				for (int i = 0; i < ANIMATE_DURATION.length; i++)
				{
					ANIMATE_DURATION[i] = FREEZE_DUTATION;
				}
				int[] tiles = new int[2];
				for (int i = tiles.length - 1; i >= 0; i--)
				{
					tiles[i] = i;
				}
				colorBird.setVisible(true);
				freeze.animate(ANIMATE_DURATION, tiles, 0, listener);
			}
		};

		long ANIMATE_DURATION[] = new long[1];
		for (int i = 0; i < ANIMATE_DURATION.length; i++)
		{
			ANIMATE_DURATION[i] = FREEZE_DUTATION;
		}
		int[] tiles = { 2 };
		freeze.animate(ANIMATE_DURATION, tiles, 0, listenerOne);

	}

	/**
	 * A new overlay is attached on each call. It plays tiles 0–1 once, then hides the bird and
	 * holds the fully frozen tile 2; any hatch sprite is hidden first.
	 */
	public void animateFreeze()
	{
		if (hatchSprite != null)
		{
			colorBird.setVisible(true);
			hatchSprite.setVisible(false);
		}
		LogBB2.d("Animate Freeze");
		freeze = new AnimatedSprite(0, 0, regions.freeze.clone());
		freeze.setCullingEnabled(true);

		attachChild(freeze);
		final AnimatedSprite.IAnimationListener listener = new AnimatedSprite.IAnimationListener()
		{
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
			{
				colorBird.setVisible(false);
				pAnimatedSprite.setCurrentTileIndex(2);
			}
		};
		long ANIMATE_DURATION[] = new long[2];
		for (int i = 0; i < ANIMATE_DURATION.length; i++)
		{
			ANIMATE_DURATION[i] = FREEZE_DUTATION;
		}

		freeze.animate(ANIMATE_DURATION, 0, 1, 0, listener);
	}

	/**
	 * The first run repeats the twinkle countFrame times with a random first-frame duration
	 * between 0 and its normal value, so birds start out of step. The listener then loops the
	 * normal durations forever; durations must hold countFrame entries.
	 */
	public void animateTwink()
	{
		final int countFrame = bird.getType().getCountFrameAnimationTwink();

		if (countFrame > 1)
		{
			final long[] durations = bird.getType().getDurationFrameTwink();
			AnimatedSprite.IAnimationListener loopListener = new AnimatedSprite.IAnimationListener()
			{
				@Override
				public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
				{
					pAnimatedSprite.animate(durations, 0, countFrame - 1, true);
				}
			};
			long[] firstDurations = durations.clone();
			firstDurations[0] = MathUtils.random(0, (int) firstDurations[0]);
			colorBird.animate(firstDurations, 0, countFrame - 1, countFrame, loopListener);
		}
	}

	/**
	 * Replaces the current animation with an endless loop that uses the type's fast durations.
	 */
	public void animateFastTwink()
	{
		final int countFrame = bird.getType().getCountFrameAnimationTwink();
		if (countFrame > 1)
		{
			colorBird.animate(bird.getType().getDurationFastTwink(), 0, countFrame - 1, true);
		}
	}

	/**
	 * Both branches call remove() when they finish, which hands the bird to parentGame.removeBird.
	 */
	private void animateExplode()
	{
		if (hatchSprite != null)
		{
			colorBird.setVisible(true);
			hatchSprite.setVisible(false);
		}
		TypeBird type = bird.getType();
		AnimatedSprite.IAnimationListener listn = new AnimatedSprite.IAnimationListener()
		{
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
			{
				remove();
			}
		};
		if (isFreezed && freeze != null)
		{
			colorBird.setVisible(false);
			int n = TypeBird.ICE.getCountFrameExplosion();
			long[] durs = new long[n];
			for (int i = 0; i < n; i++)
			{
				durs[i] = DURATION_EXPLODION;
			}
			// A frozen bird explodes on the overlay with the ice explosion frames; the bird sprite
			// is hidden first.
			freeze.animate(durs, COUNT_FRAME_FREEZE, n + COUNT_FRAME_FREEZE - 1, 0, listn);// +3 because there
															// are GlassAnimas
															// before
		}
		else
		{

			int n = type.getCountFrameExplosion();
			long[] durs = new long[n];
			for (int i = 0; i < n; i++)
			{
				durs[i] = DURATION_EXPLODION;
			}
			// Explosion tiles follow the type's other frames: with 4 of those and 5 explosion
			// frames, tiles 4 to 8 play.
			colorBird.animate(durs, type.getCountFrameAnimationAll(), type.getCountFrameAnimationAll() + n - 1, 0,
					listn);

		}
	}

	public void remove()
	{
		LogBB2.d("Remove bird");
		parentGame.removeBird(bird);

	}

	public void setParentGame(IParentGame parentGame)
	{
		this.parentGame = parentGame;
	}

	public void setFlyState()
	{
		// Stops on the region's last tile, which is the frame used for flying.
		colorBird.stopAnimation(colorBird.getTextureRegion().getTileCount() - 1);
	}

	public void animateHatchEgg()
	{
		// Offsets of −0.1 m and −0.23 m place the hatch sprite relative to the bird; it receives
		// colorBird, and the bird stays hidden behind it until something shows it again.
		hatchSprite = new HatchBirdSprite(parentGame.meterToPixel(-0.1f), parentGame.meterToPixel(-0.23f),
				regions.birdsHatch.get(bird.getType()).clone(), colorBird, parentGame);
		attachChild(hatchSprite);
		colorBird.setVisible(false);
	}

	public void animateExplodeEgg()
	{

		TypeBird type = bird.getType();
		AnimatedSprite.IAnimationListener listn = new AnimatedSprite.IAnimationListener()
		{
			// Unlike animateExplode, this detaches only the sprite and does not notify parentGame.
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
			{
				detachSelf();
			}
		};

		int n = type.getCountFrameExplosion();
		long[] durs = new long[n];
		for (int i = 0; i < n; i++)
		{
			durs[i] = DURATION_EXPLODION;
			colorBird.animate(durs, type.getCountFrameAnimationAll(), type.getCountFrameAnimationAll() + n - 1, 0, listn);
		}

	}
}
