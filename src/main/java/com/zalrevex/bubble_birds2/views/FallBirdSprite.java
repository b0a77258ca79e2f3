/*
 * A bird that drops off the screen under its own gravity. Each update moves it down by vy times
 * the capped frame time in metres, then adds g times that time to vy. Once it passes the screen
 * bottom, it posts its own detach to the queue. Colour birds also play a one-shot fall animation
 * that hands off to a looping fly animation; other birds keep their starting frame. Call
 * setParentGame before the first update.
 */
package com.zalrevex.bubble_birds2.views;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.utils.andengine.QueueHandler;

import java.util.Random;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class FallBirdSprite extends AnimatedSprite implements ConstsBirds{
	
    private IParentGame parentGame;
	private QueueHandler queueRunnable;
	
	private final static int NUM_ANIMATION_FALL = 9;
	private final static int NUM_ANIMATION_FLY = 2;
	private final static int FRAME_ANIMATION_FLY = 8;
    private final static int FRAME_ANIMATION_FALL = 0;
    private final static int FL = 120;  // time of one frame in ms
    private static final long[] DURATION_ANIMATION_FALL = new long[] {FL, FL, FL, FL, FL, FL, FL, FL, FL};
    private static final long[] DURATION_ANIMATION_FLY = new long[] {FL, FL};
    private final static float FALL_VELOCITY = 0;    // in m/s
    private final static float FALL_GRAVITY = 6;    // in m/s^2
	
	int type = 0;
    /**
     * Gravity is randomised per bird within [6, 12) m/s^2; with g = 9, half a second of falling
     * brings vy to 4.5 m/s.
     */
    float vy = FALL_VELOCITY, g = FALL_GRAVITY * (1 + new Random().nextFloat());
    
    public FallBirdSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, QueueHandler qr, boolean isColorBird) {
        super(pX, pY, pTiledTextureRegion);
        queueRunnable = qr;
		// if is color animate
        if (isColorBird) animateFall();
    }

	public void setParentGame(IParentGame parentGame) {
		this.parentGame = parentGame;
	}
	
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
		final float frameElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED_BIRD);
		super.onManagedUpdate(frameElapsed);
		// moves down
        setPosition(getX(), parentGame.meterToPixel(parentGame.pixelToMeter(getY()) + vy * frameElapsed));
        vy += g * frameElapsed;
        if (getY() > parentGame.getScreenHeight()) {
            queueRunnable.postRunnable(new Runnable() {
                @Override
                public void run() {
                    detachSelf();
                }
            });
        }
    }
    
    /**
     * Change current image to FALL sequence
     */
    public void animateFall() {
        // Plays frames 0 to 8 once at 120 ms each, matching the nine durations, then switches to
        // the fly loop.
        animate(DURATION_ANIMATION_FALL, FRAME_ANIMATION_FALL, FRAME_ANIMATION_FLY, 0,
				new IAnimationListener() {
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
						animateFly();
					}
				});
    }
    
    /**
     * Change current image to FLY sequence
     */
    public void animateFly() {
        // Loops the last two frames, 7 and 8, at 120 ms each.
        animate(DURATION_ANIMATION_FLY, NUM_ANIMATION_FALL - NUM_ANIMATION_FLY, FRAME_ANIMATION_FLY, true);
    }

}
