/*
 * A panda enemy that flies along a direction vector, bounces off the side walls and explodes when
 * it touches the user's bird. init sets its direction and starts the flight animation. moveSprite,
 * called by its owner, moves the panda, reflects it at the edges and tests for a hit, while
 * onManagedUpdate slows it down over time. A hit plays a sound, sets the hit time on the
 * GameUpdateHandler, explodes the user's bird and shakes the level. When the explosion animation
 * ends, the parent game removes the panda.
 */
package com.zalrevex.bubble_birds2.views;

import android.graphics.RectF;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.game.GameUpdateHandler;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.game.Vector2;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PandaSprite extends AnimatedSprite implements ConstsBirds
{
	public static final float DEFAULT_VELOCITY = 12f;
	public static final float SPEED_COEFFICIENT = 1f;

	public static final long PANDA_HIT_TIME = 3500;
	public static final float PANDA_SHAKE_POWER =  10f * 2f;
	public static final float PANDA_SHAKE_DEC = 0.2f;
	
	private static final int NUM_ANIMATION_FLY = 2;
	private static final long[] DURATION_ANIMATION_FLY = new long[]{150,
		150};
	private static final int FRAME_ANIMATION_FLY_RIGHT = 0;
	private static final int FRAME_ANIMATION_FLY_LEFT = 2;

	private static final int NUM_ANIMATION_EXPLODE = 2;
	private static final long[] DURATION_ANIMATION_EXPLODE = new long[]{150,
		150};
	private static final int FRAME_ANIMATION_EXPLODE = 4;

	private IParentGame parentGame;
	public Vector2 vector = null;
	
	private float velocity = DEFAULT_VELOCITY * SPEED_COEFFICIENT;
	/**
	 * Velocity decays toward this floor. With the defaults both values are 12, so no slowing
	 * happens until setVelocity lowers the floor.
	 */
	private float min_velocity = DEFAULT_VELOCITY * SPEED_COEFFICIENT;

	private static final float VELOCITY_DEC = 4.75f;// v/s2 
	
	
	private boolean isFlyInLeft = false;
	private boolean isFlyInRight = false;
	
	private float maxY = 0f;
	GameUpdateHandler game = null;
	private boolean isAnimatedExplode = false;
	
	public PandaSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion)
	{
		super(pX, pY, pTiledTextureRegion);
	}
	/**
	 * Must run, along with setParentGame, before moveSprite or animateFly, since both read vector.
	 */
	public void init(Vector2 vector,  GameUpdateHandler game, float maxY)
	{
		this.maxY = maxY;
		this.game = game;
		this.vector = vector;
		// A panda moving left is marked as flying in from the right, which turns off the
		// right-wall bounce so it can enter from beyond that edge; the flag clears at its first
		// left-wall bounce. Pandas moving right work the same way in mirror.
		if(vector.getX() < 0){
			isFlyInRight = true;
		}
		else
		{
			isFlyInLeft = true;
		}
		animateFly();
	}

	
	public void setParentGame(IParentGame parentGame) 
	{
		this.parentGame = parentGame;		
	}
	public void setVelocity(float vel) 
	{
		this.velocity = vel;
		// Example: setVelocity(13) sets the floor to 4, and at 4.75 per second the speed reaches
		// it in about 1.9 s.
		this.min_velocity = vel/3.25f;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		pSecondsElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED_BIRD);
		super.onManagedUpdate(pSecondsElapsed); 
		if(velocity  > min_velocity){
			// The last step can take the speed slightly below the floor.
			velocity -= pSecondsElapsed * VELOCITY_DEC;
		}
	} 
	
	public void animateFly()
	{
		int firstFrame = 0;
		// Frames 0 and 1 face right and frames 2 and 3 face left, chosen from the current
		// direction; the animation loops.
		if(vector.getX() > 0){
			firstFrame = FRAME_ANIMATION_FLY_RIGHT;
		}
		else
		{
			firstFrame = FRAME_ANIMATION_FLY_LEFT;
		}
		
		this.animate(DURATION_ANIMATION_FLY, firstFrame, firstFrame + NUM_ANIMATION_FLY - 1, true);
	}
	public void animateExplode()
	{
		// Plays frames 4 and 5 once, then the listener asks the parent game to remove the panda.
		this.animate(DURATION_ANIMATION_EXPLODE, FRAME_ANIMATION_EXPLODE, FRAME_ANIMATION_EXPLODE + NUM_ANIMATION_EXPLODE - 1, 0, new IAnimationListener() {
			
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) 
			{
				parentGame.removePanda();	
			}
		});
	}
	//return true if panda hit bird
	public boolean moveSprite(float pSecondsElapsed) {
		if(isAnimatedExplode)
		{
			return false;
		}
		// Position is advanced in meters: the pixel position is converted, moved by direction ×
		// velocity × seconds, then converted back. Y is subtracted, so a positive vector Y moves
		// the panda up the screen.
		setPosition(parentGame.meterToPixel(parentGame.pixelToMeter(getX()) + vector.getX()*velocity * pSecondsElapsed),  
				parentGame.meterToPixel(parentGame.pixelToMeter(getY()) - vector.getY()*velocity * pSecondsElapsed));
		
		
		//corner reaction
		if(parentGame.pixelToMeter(getX())<0&& ! isFlyInLeft){
			isFlyInRight = false;
			vector.invertX();
			// Mirrors the overshoot back inside the wall: a panda at -5 px moves to 5 px.
			setPosition(-getX(), getY());
			if(!isAnimatedExplode)
			{
				stopAnimation();
				animateFly();	
			}
			
		}
		else
		{
			if((parentGame.pixelToMeter(getX()) + parentGame.pixelToMeter(getWidth())) > GameUpdateHandler.maxX && ! isFlyInRight){
				isFlyInLeft = false;
				vector.invertX();
				// Reflects the right edge about maxX. With maxX 10, x 9.5 and width 1 (in meters),
				// the right edge at 10.5 becomes 9.5, so x becomes 8.5.
				setPosition(parentGame.meterToPixel(GameUpdateHandler.maxX*2f 
							- parentGame.pixelToMeter(getX()) -2f * parentGame.pixelToMeter(getWidth())), getY());
				if(!isAnimatedExplode)
				{
					stopAnimation();
					animateFly();	
				}	
			}
		}
		
		
		float ax = getX();
	    float ay = getY();
	    float awidth = getWidth();
	    float	aheight = getHeight();
	    // The bird's position arrives in meters and is converted, while its size is used as pixels
	    // directly.
	    float bx = parentGame.meterToPixel(parentGame.getPositionUserBirdSprite().x);
	    float by = parentGame.meterToPixel(parentGame.getPositionUserBirdSprite().y);
	    float bwidth = parentGame.getUserBirdSpriteSize().x;
	    float bheight =parentGame. getUserBirdSpriteSize().y;
	    
	    RectF panda = new RectF();
	    panda.left = ax;
	    panda.right = ax + awidth;

		panda.top = ay;
	    panda.bottom = ay + aheight;
	    
	    RectF bird = new RectF();
	    bird.left = bx;
	    bird.right = bx + bwidth;

	    bird.top = by;
	    bird.bottom = by + bheight;

	    
	    // RectF.intersect also shrinks panda to the overlapping area; only the boolean result is
	    // used here.
	    boolean isContains = panda.intersect(bird);
	    
	    if(isContains && !isAnimatedExplode)
	    {
	    	// A touch counts as a hit only while the panda's bottom edge is above maxY; after a
	    	// hit, isAnimatedExplode makes every later call return false at once.
	    	if(getY() + getHeight() < maxY)
	    	{
	    		parentGame.playSoundExplode(TypeBird.BIRD_00);
	    		isAnimatedExplode = true;
	    		
				stopAnimation();
				animateExplode();	
	    		
	    		game.setPanda_hit_time(PANDA_HIT_TIME);
				parentGame.explodeUserBird();
				parentGame.shakeLevel();
				return true;
	    	}
	    }
		return false;
	}
}
