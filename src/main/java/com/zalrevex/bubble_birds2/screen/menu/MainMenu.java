/*
 * Main menu screen that runs a short falling-birds animation when Play or Scoreboard is pressed,
 * then moves on. onLoadResources builds five MovingImageView birds inside bird_container, each
 * with its own frame array. resetFallingBirds runs on each show and after a dialog closes; it puts
 * the birds back at their start positions and clears the lock and done flags. A java.util.Timer
 * fires every 50 ms and hands Timer_Tick to the parent to run. Timer_Tick advances frames and
 * applies constant acceleration per bird; once every bird is below the screen, it opens the
 * difficulty dialog or the scoreboard once per reset. While the fall runs, birdsAnimLock makes the
 * button listeners set up here ignore clicks.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.BBAssetsResources;
import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.sounds.BBMusic;
import com.zalrevex.bubble_birds2.sounds.BBSound;
import com.zalrevex.bubble_birds2.views.MovingImageView;
import com.zalrevex.utils.screens.IScreen;
import com.zalrevex.utils.screens.LayoutScreen;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainMenu 
		extends LayoutScreen<TypeScreen>
		implements IScreen<TypeScreen>{
	
	/**
	 * BIRDS must equal BIRDS_TOP + BIRDS_BOTTOM: resetFallingBirds sets up indices 0..2 as the top
	 * group and 3..4 as the bottom group, and every per-bird array below is sized by BIRDS.
	 */
	private final static int BIRDS = 5;
	private final static int BIRDS_BOTTOM = 2;
	private final static int BIRDS_TOP = 3;

	private TextView textCoins;
	
	private Timer timer;
	/**
	 * True from the moment a fall starts until Timer_Tick sees every bird off screen; each click
	 * handler returns early while it is set.
	 */
	private boolean birdsAnimLock = false;
	/**
	 * Set when the fall has finished, so the destination is opened only once; resetFallingBirds
	 * clears it, and while it is true Play starts nothing and Scoreboard opens directly.
	 */
	private boolean animDone = false;
	
	/**
	 * Picks where Timer_Tick goes when the fall ends: false for the difficulty dialog, true for
	 * the scoreboard screen.
	 */
	private boolean requestedScoreboard = false;
	
	/**
	 * Per-bird motion state in pixels: position, speed per tick and acceleration per tick,
	 * integrated by Timer_Tick.
	 */
	float[] speedY = new float[BIRDS];
	float[] accelY = new float[BIRDS];
	float[] left = new float[BIRDS];
	float[] top = new float[BIRDS];
	/**
	 * animCounter counts ticks so the frame advances every second tick, which is every 100 ms at
	 * the 50 ms period; currentImage is one frame index shared by all birds.
	 */
	int animCounter = 0;
	int currentImage = 0;
	
	private Drawable[][] birdFrames = null;
	private MovingImageView[] fallingBird = new MovingImageView[BIRDS];
	
	/**
	 * On each tick every bird is drawn at its current position, then top grows by speedY and
	 * speedY by accelY. After n ticks from rest a bird has dropped accelY*n*(n-1)/2, so with
	 * accelY 1.5 that is 67.5 px after 10 ticks.
	 */
	private Runnable Timer_Tick = new Runnable() {
        public void run() {
            // The whole tick is skipped when the container view cannot be found.
            if(findViewById(R.id.bird_container)!=null){
            	animCounter++;
            	if(animCounter>=2){
	            	currentImage++;
	            	// After the last frame the index wraps to 7, not 0, so later frames loop over
	            	// the tail of the sequence instead of replaying from the start.
	            	if (currentImage == ConstsBirds.BIRD_FALL_ANIMATION_COUNT) {
	    		 		currentImage = 7;
	    		     }
            	}
	            boolean flagEnd = true;
	            for (int i = 0; i < fallingBird.length; i++){
					fallingBird[i].move(left[i], top[i]);
					if(animCounter>=2){
						fallingBird[i].setImageDrawable(birdFrames[i][currentImage]);
					}
					top[i] += speedY[i];
					speedY[i] += accelY[i];
					// A bird counts as gone once its top is at least the screen height plus its
					// own drawable height; a single bird still above that keeps flagEnd false.
					if (top[i] < getResources().getPixelScreenHeight() + fallingBird[i].getDrawable().getIntrinsicHeight()){
						flagEnd = false;
					}
				}
	            if(animCounter>=2){
	            	animCounter=0;
	            }
	            if(flagEnd){
	            	birdsAnimLock = false;
	            	// animDone keeps the dialog or screen from opening twice; the timer is
	            	// cancelled and nulled so onHide and a later click start from a clean state.
	            	if(!animDone){
			            if(!requestedScoreboard){
			            	getParent().showDialog(TypeDialog.DIFFICULTY);
			            }else{
			            	getParent().showScreen(TypeScreen.MENU_SCOREBOARD);
			            }
	            	}
	            	animDone = true;
		            if (timer != null) {
		    			timer.cancel();
		    			timer.purge();
		    			timer = null;
		    		}
	            }
            }
        }
    };
    
    
	private void  TimerMethod() 
	{
	   //This method is called directly by the timer
	   //and runs in the same thread as the timer.
	    parent.runTimerOnUiThread(Timer_Tick);
	}
	
	public MainMenu(IBBParentScreen parent) {
		super(parent);
	}

	
	@Override
	protected void onCreate() {
		super.onCreate();
		
		// Each listener here returns before super.onClick while birdsAnimLock is set, so nothing
		// happens during the fall.
		findViewById(R.id.btn_play).setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				if(birdsAnimLock){
					return;
				}
				super.onClick(v);
				onClickContinue();
			}
		});
		
		findViewById(R.id.btn_shop).setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				if(birdsAnimLock){
					return;
				}
				super.onClick(v);
				getParent().showDialog(TypeDialog.SHOP);
			}
		});
		getView().findViewById(R.id.menu_conteiner).setPadding(0, getDimension(36),0, 0);
		joinViewScreen(R.id.btn_about, TypeScreen.MENU_ABOUT);
		joinViewScreen(R.id.btn_instructions, TypeScreen.MENU_INSTRUCTIONS);
		findViewById(R.id.btn_scoreboard).setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				if(birdsAnimLock){
					return;
				}
				super.onClick(v);
				onClickScoreboard();
			}
		});
		
		
		
		View btnSound = findViewById(R.id.btn_sound);
		btnSound.setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				if(birdsAnimLock){
					return;
				}
				super.onClick(v);
				// Toggles the sound flag, shows the matching icon and sends the save-properties
				// message to the parent.
				findViewById(R.id.btn_sound).setBackgroundDrawable(null);
				
				getParent().setFlag(ConstsBirds.INDEX_FLAG_SOUND, !getParent().getFlag(ConstsBirds.INDEX_FLAG_SOUND));
				if(getParent().getFlag(ConstsBirds.INDEX_FLAG_SOUND)){
					findViewById(R.id.btn_sound).setBackgroundDrawable(getResources().getDrawable(AR.BTN_MENU_SOUND_ON));
				}else{
					findViewById(R.id.btn_sound).setBackgroundDrawable(getResources().getDrawable(AR.BTN_MENU_SOUND_OFF));
				}
				getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_SAVE_PROPERTIES);
				
				
			}
		});
		
		
		textCoins = (TextView) findViewById(R.id.menu_coins);
		textCoins.setTypeface(getResources().getDefaultTypeFace());
		textCoins.getPaint().setTextSize(getResources().getDimension(32));
		textCoins.setTextColor(COINS_COLOR);
		textCoins.setShadowLayer(1,0,getResources().getDimension(115), getResources().getColor(R.color.level_close_shadow));
		RelativeLayout coins_container = (RelativeLayout) findViewById(R.id.coins_container);
		coins_container.setPadding(getResources().getDimension(-39),getResources().getDimension(40), 0, 0);
		
	}

	/**
	 * Starts the same 50 ms timer as onClickContinue, with a different set of fall sounds; if the
	 * fall has already completed since the last reset, the scoreboard opens at once instead.
	 */
	protected void onClickScoreboard() {
		requestedScoreboard = true;
		if(!animDone){
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					TimerMethod();
				}
			}, 0, 50);
			birdsAnimLock = true;
			parent.playSound(BBSound.FALL_1);
			parent.playSound(BBSound.FALL_2);
			parent.playSound(BBSound.FALL_3);
		}else{
			getParent().showScreen(TypeScreen.MENU_SCOREBOARD);
		}
	}	
	
	/**
	 * Screens bound through this override, such as about and instructions, are also blocked during
	 * the fall.
	 */
	@Override
	protected View joinViewScreen(View view, final TypeScreen typeScreen) {
		view.setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				if(birdsAnimLock){
					return;
				}
				super.onClick(v);
				parent.showScreen(typeScreen);
			}
		});

		return view;
	}
	
	/**
	 * Clears requestedScoreboard so the end of the fall opens the difficulty dialog; when animDone
	 * is already true, it starts nothing.
	 */
	protected void onClickContinue(){
		requestedScoreboard = false;
		if(!animDone){
			timer = new Timer();
		    timer.schedule(new TimerTask() {
		        @Override
		        public void run() {
		            TimerMethod();
		        }
		    }, 0, 50);
			birdsAnimLock = true;
			parent.playSound(BBSound.FALL_3);
			parent.playSound(BBSound.FALL_4);
			parent.playSound(BBSound.FALL_5);	
		}
	}

	@Override
	public boolean isAutoAdd() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.main;
	}

	@Override
	public BBAssetsResources getResources() {
		return (BBAssetsResources) parent.getAssetsResources();
	}

	@Override
	public TypeScreen getType() {
		return TypeScreen.MAIN_MENU;
	}

	@Override
	protected void onLoadResources(){
		super.onLoadResources();
		getView().setBackgroundDrawable(getResources().getDrawable(AR.BG_MAIN));
		findViewById(R.id.btn_scoreboard).setBackgroundDrawable(getResources().getDrawableButton(AR.BTN_MENU_SCOREBOARD));
		findViewById(R.id.btn_play).setBackgroundDrawable(getResources().getDrawableButton(AR.BTN_MENU_PLAY));
		findViewById(R.id.btn_about).setBackgroundDrawable(getResources().getDrawableButton(AR.BTN_MENU_ABOUT));
		
		findViewById(R.id.btn_sound).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_shop).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_instructions).setVisibility(View.VISIBLE);
			
		if(getParent().getFlag(ConstsBirds.INDEX_FLAG_SOUND)){
			findViewById(R.id.btn_sound).setBackgroundDrawable(getResources().getDrawable(AR.BTN_MENU_SOUND_ON));
		}else{
			findViewById(R.id.btn_sound).setBackgroundDrawable(getResources().getDrawable(AR.BTN_MENU_SOUND_OFF));
		}
		
		findViewById(R.id.btn_shop).setBackgroundDrawable(getResources().getDrawableButtonWithSuffix(AR.BTN_MENU_SHOP, getResources().getResolution().getMenuButtonSuffix()));
		findViewById(R.id.btn_instructions).setBackgroundDrawable(getResources().getDrawableButtonWithSuffix(AR.BTN_MENU_INSTRUCTIONS, getResources().getResolution().getMenuButtonSuffix()));
		
		ViewGroup.LayoutParams params =  findViewById(R.id.row_invisible).getLayoutParams();
		params.width = getResources().getDimension(30);
		findViewById(R.id.row_invisible).setLayoutParams(params);
		

		// Each bird gets its own MovingImageView filling bird_container; Timer_Tick and
		// resetFallingBirds depend on these views and frame arrays, so this must run before the
		// first show.
		birdFrames = new Drawable[fallingBird.length][];
		for (int i = 0; i < fallingBird.length; i++){
			
			fallingBird[i] = new MovingImageView(parent.getContext());
			((FrameLayout) findViewById(R.id.bird_container)).addView(fallingBird[i], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
			Matrix matrix = new Matrix();
			matrix.setScale(1, 1);
			// setTranslate replaces the scale just set, which leaves an identity matrix; with
			// ScaleType.MATRIX the drawable is drawn unscaled and MovingImageView.move supplies
			// the position.
			matrix.setTranslate(0, 0);
			fallingBird[i].setImageMatrix(matrix);
			fallingBird[i].setScaleType(ImageView.ScaleType.MATRIX);
			if (i >= 6) {
				int sourceIndex = i % 6;
				if (sourceIndex == 0){
					sourceIndex = 1;
				}
				birdFrames[i] = birdFrames[sourceIndex];
			} else {
				// Frames for bird i come from the folder AR.FALLING_BIRD + (i+1), so bird 0 uses
				// folder 1. Each array needs BIRD_FALL_ANIMATION_COUNT entries, because Timer_Tick
				// and onUnloadResources index up to that count.
				birdFrames[i] = getResources().getAnimatedDrawables(AR.FALLING_BIRD + (i+1) + "/");
			}
		}
		
	}
	
	/**
	 * Places the three top birds and the two bottom birds, each offset from the previous one by
	 * one getDimension step. Each starts at rest with a random acceleration in [1.25, 1.75) px per
	 * tick squared. Clearing both flags re-arms the animation.
	 */
	private void resetFallingBirds() {
		currentImage = 0;
		animCounter = 0;
		Random random = new Random();
		int i;
		for (i = 0; i < BIRDS_TOP; i++){
			left[i] = getResources().getDimension(-34) + getResources().getDimension(-28) * i;
			top[i] = getResources().getDimension(38) - i* getResources().getDimension(29);

			// Frame 0 is shown and the view moved now, so the birds sit in place before any tick
			// runs.
			fallingBird[i].setImageDrawable(birdFrames[i][0]);
			fallingBird[i].move(left[i], top[i]);
			
			speedY[i] = 0;
			accelY[i] = random.nextFloat() * 0.5f + 1.25f;
		}

		for (i = BIRDS_TOP; i < BIRDS_TOP + BIRDS_BOTTOM; i++){
			left[i] = getResources().getDimension(-33) + (i - BIRDS_TOP) * getResources().getDimension(-28);
			top[i] = getResources().getDimension(37) + (i - BIRDS_TOP) *getResources().getDimension(29);

			fallingBird[i].setImageDrawable(birdFrames[i][0]);
			fallingBird[i].move(left[i], top[i]);

			speedY[i] = 0;
			accelY[i] = random.nextFloat() * 0.5f + 1.25f;
		}
		this.birdsAnimLock = false;
		this.animDone = false;
		
	}

	
	@Override
	protected void onShow(){
		super.onShow();
		parent.playMusic(BBMusic.MENU);
		textCoins.setText(""+getParent().getGameHandler().getCoins());
		// Runs on each show, so a returning user sees the birds at their start and can trigger the
		// fall again.
		resetFallingBirds();
	}
	
	@Override 
	protected void onHide(){
		super.onHide();
		// Ticking stops while the screen is hidden; positions and flags stay as they were until
		// the next onShow resets them.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}
	
	@Override
	protected void onUnloadResources() {
		super.onUnloadResources();
		getView().setBackgroundDrawable(null);
		findViewById(R.id.btn_scoreboard).setBackgroundDrawable(null);
		findViewById(R.id.btn_play).setBackgroundDrawable(null);
		findViewById(R.id.btn_about).setBackgroundDrawable(null);
		findViewById(R.id.btn_instructions).setBackgroundDrawable(null);
		findViewById(R.id.btn_sound).setBackgroundDrawable(null);
		findViewById(R.id.btn_shop).setBackgroundDrawable(null);
		
		
		// After this, fallingBird holds nulls, so onLoadResources has to run again before
		// resetFallingBirds or Timer_Tick touch the birds.
		for (int i = 0; i < birdFrames.length; i++) {
			for(int j=0; j<ConstsBirds.BIRD_FALL_ANIMATION_COUNT; j++){
				birdFrames[i][j] = null;
			}
			fallingBird[i].setImageDrawable(null);
			fallingBird[i] = null;
		}
		
		rootView = null;
		
		parent.getMusicSoundManager().stopMusic();
	}
	
	@Override
	public boolean isAlwaysInRoot() {
		return true;
	}
	
	@Override
	protected void onBack() {
		super.onBack();
	}
	
	@Override
	public IBBParentScreen getParent() {
		return (IBBParentScreen) super.getParent();
	}

	@Override
	public void onHideDialog() {
		// Resets the birds after any dialog closes, so a dismissed difficulty dialog leaves Play
		// ready to run the fall again; the coin count is refreshed too.
		resetFallingBirds();
		textCoins.setText(""+getParent().getGameHandler().getCoins());		
	}

	/**
	 * textCoins is only set in onCreate, hence the null check for calls that arrive earlier.
	 */
	public void updateCouns() {
		if(textCoins!=null){
			textCoins.setText(""+getParent().getGameHandler().getCoins());
		}
	}

}
