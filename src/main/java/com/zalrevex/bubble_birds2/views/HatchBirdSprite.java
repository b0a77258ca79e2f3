/*
 * Plays a hatch effect over a hidden bird sprite: it grows for one second, runs a one-shot hatch
 * animation with a sound, shrinks back over one second, then detaches itself and makes the bird
 * visible. Each frame, onManagedUpdate derives the scale from timeInflate. The isInflating and
 * isDeflating flags hand control from one phase to the next, and the end listener in animateHatch
 * starts the shrink.
 */
package com.zalrevex.bubble_birds2.views;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.bubble_birds2.sounds.BBSound;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class HatchBirdSprite extends AnimatedSprite implements ConstsBirds
{
	public static final int FL = 120;
	private static final int NUM_ANIMATION_HATCH = 12;
	/**
	 * Twelve frames of 120 ms each, so the hatch animation lasts 1.44 s, and the scale holds at
	 * its peak during that time.
	 */
	private static final long[] DURATION_ANIMATION_HATCH = new long[]{FL,
			FL, FL, FL, FL, FL, FL, FL, FL, FL, FL, FL};
	private static final int FRAME_ANIMATION_HATCH = 1;
	int type = 0;

	float timeInflate = 0f;
	public static final float DURATION_INFLATE = 1f;

	private static final float SIZE_INFLATE = 0.25f;

	boolean isInflating = false;
	boolean isDeflating = false;

	AnimatedSprite bird = null;
	private IParentGame parent;

	public HatchBirdSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, AnimatedSprite colorBird, IParentGame parentGame)
	{
		super(pX, pY, pTiledTextureRegion);
		this.bird = colorBird;
		this.isInflating = true;
		this.parent = parentGame;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Capping the step keeps one slow frame from skipping through most of a phase.
		pSecondsElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED_BIRD);
		super.onManagedUpdate(pSecondsElapsed); 


		if(isInflating)
		{
			this.timeInflate+=pSecondsElapsed;
			if(this.timeInflate > DURATION_INFLATE)
			{
				// Clamped so the shrink starts from exactly the peak scale and takes the full
				// DURATION_INFLATE to finish.
				this.timeInflate = DURATION_INFLATE;
				animateHatch();
				isInflating = false; //inflating ended
			}

			// Scale grows linearly from 1 to 1 + SIZE_INFLATE; at timeInflate 0.5 it is 1 + 0.5 *
			// 0.25 = 1.125, and at 1 s it is 1.25.
			setScale((1f + this.timeInflate/DURATION_INFLATE * SIZE_INFLATE)); 

		}
		if(isDeflating)
		{
			this.timeInflate-=pSecondsElapsed; 
			if(this.timeInflate < 0)
			{
				// Once the time drops below zero the effect removes itself and reveals the bird it
				// was covering, if one was given.
				detachSelf();

				if(bird != null){
					bird.setVisible(true);
				}
			}

			setScale((1f + this.timeInflate/DURATION_INFLATE * SIZE_INFLATE)); 

		}
	}
	public void animateHatch() {
		// A loop count of 0 plays frames 0 to 11 once; the listener then switches on deflating.
		this.animate(DURATION_ANIMATION_HATCH, 0, NUM_ANIMATION_HATCH-1, 0, new IAnimationListener() {

			@Override public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				isDeflating = true; //hatching ended, start deflating
			}
		});
		this.parent.playSound(BBSound.HATCH);
	}

}
