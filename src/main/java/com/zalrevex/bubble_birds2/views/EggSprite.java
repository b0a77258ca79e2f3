/*
 * An egg that falls at constant speed until hit, then hatches. hitEgg swaps in the explosion
 * animation and spawns a separate bird sprite on the egg layer. It also works out a ballistic
 * launch toward the nest. moveSprite, driven by the caller, then flies the bird along that arc,
 * and the shell follows once the explosion ends. setParentGame must run first, since it converts
 * the speed and gravity to pixels.
 */
package com.zalrevex.bubble_birds2.views;

import android.graphics.RectF;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.bubble_birds2.game.TypeBird;

import java.util.Random;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class EggSprite extends AnimatedSprite implements ConstsBirds {

    private IParentGame parentGame;
	public final static int NUM_FRAMES = 15;

    /**
     * Set by the first hitEgg and never cleared, so every later hit returns null.
     */
    public boolean isHit = false;

    private final static int NUM_ANIMATION_FLY = 4;
    private final static int FRAME_ANIMATION_FLY = 5;
    private final static int NUM_ANIMATION_EXPLODE = 4;
    private final static int FRAME_ANIMATION_EXPLODE = 9;
    private final static int NUM_ANIMATION_EMPTY = 2;
    private final static int FRAME_ANIMATION_EMPTY = 14;
    private final static int FL = 120;  // time of one frame in ms
    private final static int FL2 = FL * 3/2;  // time of one frame in ms

    private static final long[] DURATION_ANIMATION_FLY = new long[] {FL2, FL2, FL2, FL2};
    private static final long[] DURATION_ANIMATION_EXPLODE = new long[] {FL, FL, FL, FL};
    private static final long[] DURATION_ANIMATION_EMPTY = new long[] {FL, FL};

    public static final float SPEED_PARABOLIC = -4;
    public static final float SPEED_LINEAR = 3;
    public static final float SPEED_G = 15;

    private boolean explosionAnimationFinished = false;
    private boolean emptyAnimationFinished = false;
    private boolean explosionAnimationPlaying = false;

    int type = 0;
    float vx = 0, vy = 0, g = 0;
    AnimatedSprite bird = null;
    TiledTextureRegion tr = null;
    Entity layerEgg = null;

    public EggSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, Entity layer) {
        super(pX, pY, pTiledTextureRegion);
        animateFly();
        
        Random r = new Random();
        // Odds are GOOD 1/3, RANDOM 1/6 and BOMB 1/2, because half of the third that roll 1 are
        // promoted to 2.
        type = r.nextInt(3);
        // half of the random eggs become bomb eggs
        if (type == 1 && r.nextBoolean()) type = 2;
        tr = pTiledTextureRegion;
        layerEgg = layer;
    }

    public void setParentGame(IParentGame parentGame) {
    	this.parentGame = parentGame;
        vy = parentGame.meterToPixel(SPEED_PARABOLIC);
        g = parentGame.meterToPixel(SPEED_G);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
		final float frameElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED_BIRD);
		super.onManagedUpdate(frameElapsed);
    }

    public TypeBird hitEgg() {
        if (!isHit) {
            isHit = true;
            stopAnimation();
            animateExplode();
            // The bird gets its own clone of the region, so its tile changes leave the egg's
            // frames alone.
            bird = new AnimatedSprite(getX(), getY(), tr.clone());
            layerEgg.attachChild(bird);
            animateEmptyBird();

            // time that the bird reaches nest
            float C = getY() - parentGame.getScreenHeight();
            float D = vy * vy - 4 * (g / 2) * C;
            float x1 = (float) ((-vy + Math.sqrt(D)) / g);
            float x2 = (float) ((-vy - Math.sqrt(D)) / g);
            float t = (x1 > 0) ? x1 : x2;

            // A constant horizontal speed that brings the bird to the nest's x coordinate at time
            // t.
            vx = (parentGame.getNestX() - getX()) / t;

            switch (type) {
                case 0:
                    return TypeBird.GOOD;
                case 1:
                    return TypeBird.RANDOM;
                default:
                    return TypeBird.BOMB;
            }
        }
        else return null;
    }
    
    /**
     * Change current image to FLY sequence
     */
    public void animateFly() {
        // Loops frames 4 to 7 at FL2 = 180 ms each.
        animate(DURATION_ANIMATION_FLY, 4, 4 + NUM_ANIMATION_FLY - 1, true);
    }
    
    public void animateExplode() {
		AnimatedSprite.IAnimationListener animationListener = new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                // empty egg sprite
                setCurrentTileIndex(FRAME_ANIMATION_EMPTY - 1);
                explosionAnimationFinished = true;
                explosionAnimationPlaying = false;
			}
		};
        // Plays frames 8 to 11 once; the listener then parks the egg on frame 13 and sets the
        // flags that moveSprite reads.
        animate(DURATION_ANIMATION_EXPLODE, NUM_ANIMATION_EXPLODE * 2, FRAME_ANIMATION_EXPLODE + 2, 0, animationListener);
        explosionAnimationPlaying = true;
    }

    public boolean checkCollision(float bx, float by, float bw, float bh) {
        float px, py, pw, ph;
        px = getX();
        py = getY();
        pw = getWidth();
        ph = getHeight();
        RectF rp = new RectF();
        rp.left = px;
        rp.right = px + pw;
        rp.top = py;
        rp.bottom = py + ph;
        RectF rb = new RectF();
        rb.left = bx;
        rb.right = bx + bw;
        rb.top = by;
        rb.bottom = by + bh;
        // RectF.intersect needs a strict overlap, so boxes that only share an edge do not collide;
        // it also shrinks rp, which is local.
        return rp.intersect(rb);
    }

    public void moveSprite(float secsElapsed) {
        // Before a hit, the egg falls at SPEED_LINEAR m/s, converted to metres and back. After the
        // explosion starts, the bird steps along the arc by Euler integration. The shell jumps
        // onto the bird only once the explosion has ended. This branch relies on bird having been
        // created by hitEgg.
        if (!explosionAnimationPlaying && !explosionAnimationFinished) {
            setPosition(getX(), parentGame.meterToPixel(parentGame.pixelToMeter(getY()) + SPEED_LINEAR * secsElapsed));
        }
        else {   // explode or empty
            bird.setPosition(bird.getX() + vx * secsElapsed, bird.getY() + vy * secsElapsed);
            if (explosionAnimationFinished) setPosition(bird.getX(), bird.getY());
            vy += g * secsElapsed;
        }
    }

    public void animateEmptyBird() {
		AnimatedSprite.IAnimationListener animationListener = new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
                // bird sprite
                bird.setCurrentTileIndex(type + 1);
                emptyAnimationFinished = true;
			}
		};
        // The bird plays frames 13 and 14 once, then settles on tile type + 1, so GOOD, RANDOM and
        // BOMB show tiles 1, 2 and 3.
        bird.animate(DURATION_ANIMATION_EMPTY, FRAME_ANIMATION_EMPTY - 1, FRAME_ANIMATION_EMPTY, 0, animationListener);
    }

}
