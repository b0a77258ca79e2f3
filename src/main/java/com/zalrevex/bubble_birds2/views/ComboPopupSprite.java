/*
 * A short-lived popup that takes its tile from the combo type (GOOD, BEST or SUPER) and animates
 * over 2500 ms. For the first 500 ms it grows from zero scale and full transparency while rising.
 * It then holds still and opaque for 1500 ms, and fades out for 500 ms while rising again. After
 * that it posts its own detach to the queue. Call setParentGame before the first update, because
 * the rise converts metres to pixels through it.
 */
package com.zalrevex.bubble_birds2.views;

import android.opengl.GLES10;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.utils.andengine.QueueHandler;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ComboPopupSprite extends AnimatedSprite implements ConstsBirds {
	
	public final static int NUM_FRAMES = 3;
	public final static int GOOD = 0;
	public final static int BEST = 1;
	public final static int SUPER = 2;
	
	private IParentGame parentGame;
	private QueueHandler queueRunnable;

    private static final float vy = 1f;
    
    private long time = 0;
    private final static long TIME_FADEIN_MS = 500;
    private final static long TIME_FADEOUT_MS = 500;
    private final static long TIME_VISIBLE_MS = 1500;

    public ComboPopupSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, QueueHandler qr, int type) {
        super(pX, pY, pTiledTextureRegion);
        queueRunnable = qr;
        setCurrentTileIndex(type);
        setBlendFunction(GLES10.GL_SRC_ALPHA,GLES10.GL_ONE_MINUS_SRC_ALPHA); //colores bien
        setAlpha(0);
        setScale(0);
    }

    public void setParentGame(IParentGame parentGame) {
        this.parentGame = parentGame;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
		final float frameElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED_BIRD);
		super.onManagedUpdate(frameElapsed);
        // Time accumulates from capped frame lengths, so a long stall advances the animation by at
        // most the cap.
        time += frameElapsed * 1000;
        if (time > TIME_FADEIN_MS + TIME_VISIBLE_MS + TIME_FADEOUT_MS) {
            queueRunnable.postRunnable(new Runnable() {
                @Override
                public void run() {
                    detachSelf();
                }
            });
        }
        // During fade-in, alpha and scale both follow time/500; at 250 ms both are 0.5.
        if (time < TIME_FADEIN_MS) {
            setAlpha((float) time / TIME_FADEIN_MS);
            setScaleX((float) time / TIME_FADEIN_MS);
            setScaleY((float) time / TIME_FADEIN_MS);
            setPosition(getX(), getY() - parentGame.meterToPixel(vy * frameElapsed));
        }
        else {
            setAlpha(1);
        }
        if (time > TIME_FADEIN_MS + TIME_VISIBLE_MS) {
            // Fade-out uses the time past 2000 ms: at 2250 ms alpha is 1 - 250/500 = 0.5, which
            // overrides the opaque alpha set just above.
            setAlpha(1 - (float) (time - TIME_VISIBLE_MS - TIME_FADEIN_MS) / TIME_FADEOUT_MS);
            setPosition(getX(), getY() - parentGame.meterToPixel(vy * frameElapsed));
        }
    }
}
