/*
 * Options screen with a sound toggle, a button to clear high scores and three speed choices drawn
 * as image views, only one of which shows as checked. onCreate finds the views, registers this
 * class as their click listener and sets their top margins. onShow reads the current settings and
 * paints the matching backgrounds, and onClick updates the parent flag or Settings and repaints.
 * hideRadioButtons is the one place that decides which speed image is drawn as checked.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.BBAssetsResources;
import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.Settings;
import com.zalrevex.bubble_birds2.highscores.BBScores;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

public class MenuOptions extends ElementMenu implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private ImageView cbSound;
	private ImageView cbLow;
	private ImageView cbNormal;
	private ImageView cbFast;
	private View resetScore;
	
	public MenuOptions(IBBParentScreen parent) {
		super(parent);
	}



	@Override
	protected String getBackground() {
		return AR.BG_OPTIONS;
	}

	@Override
	public int getLayoutId() {
		return R.layout.options;
	}


	@Override
	public TypeScreen getType() {
		return TypeScreen.MENU_OPTIONS;
	}
	
	
	@Override
	protected void onCreate(){
		super.onCreate();

		
		cbSound = (ImageView) findViewById(R.id.check_sound);
		cbSound.setOnClickListener(this);
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cbSound.getLayoutParams();
		marginLayoutParams.setMargins(0, getResources().getDimension(42), 0, 0);
		
		resetScore = findViewById(R.id.btn_reset_score);
		resetScore.setOnClickListener(this);
		marginLayoutParams = (ViewGroup.MarginLayoutParams) resetScore.getLayoutParams();
		marginLayoutParams.setMargins(0, getResources().getDimension(41), 0, 0);
		
		marginLayoutParams = (ViewGroup.MarginLayoutParams) findViewById(R.id.options_panel_speed).getLayoutParams();
		marginLayoutParams.setMargins(0, getResources().getDimension(43), 0, 0);

		cbLow = (ImageView) findViewById(R.id.check_speed_low);
		cbNormal = (ImageView) findViewById(R.id.check_speed_normal);
		cbFast = (ImageView) findViewById(R.id.check_speed_fast);
		
		cbLow.setOnClickListener(this);
		cbNormal.setOnClickListener(this);
		cbFast.setOnClickListener(this);
		
	}
	
	@Override
	protected void onShow(){
		super.onShow();
		// Clearing scores is offered only when the high score list has at least one entry.
		resetScore.setEnabled(
				BBScores.getHignScores().getScores().size() > 0
		);
		
		cbSound.setBackgroundDrawable(null);
		if (Settings.isAllowSound()) {
			cbSound.setBackgroundDrawable(getResources().getDrawable("menu/buttons/options_on.png"));
		}else{
			cbSound.setBackgroundDrawable(getResources().getDrawable("menu/buttons/options_off.png"));
		}
		
		boolean isEnabled = true;
		cbLow.setEnabled(isEnabled);
		cbNormal.setEnabled(isEnabled);
		cbFast.setEnabled(isEnabled);
		// Each speed maps to one call of hideRadioButtons with false in its own slot; NORMAL gives
		// (true, false, true), so only the medium image uses the checked suffix. Any other value
		// leaves the speed backgrounds unchanged.
		switch (Settings.getSpeed()) {
			case SLOW:
				hideRadioButtons(false, true, true);
				break;
			case NORMAL:
				hideRadioButtons(true, false, true);
				break;
			case FAST:
				hideRadioButtons(true, true, false);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}
	
	@Override
	public void onClick(View v) {
		// Views are matched by identity, and since each is a distinct view, at most one branch
		// runs per click.
		if(v==resetScore){
			getParent().showDialog(TypeDialog.RESET_SCORE);
		}
		if(v==cbSound){
			cbSound.setBackgroundDrawable(null);
			// Flips the sound flag held by the parent and swaps the on/off image to match.
			getParent().setFlag(ConstsBirds.INDEX_FLAG_SOUND, !getParent().getFlag(ConstsBirds.INDEX_FLAG_SOUND));
			
			if(getParent().getFlag(ConstsBirds.INDEX_FLAG_SOUND)){
				cbSound.setBackgroundDrawable(getResources().getDrawable("menu/buttons/options_on.png"));
			}else{
				cbSound.setBackgroundDrawable(getResources().getDrawable("menu/buttons/options_off.png"));
			}
		}
		if(v==cbLow){
			// Each speed choice stores the value in Settings, repaints all three images and sends
			// the save-properties message.
			Settings.setSpeed(Settings.Speed.SLOW);
			hideRadioButtons(false, true, true);
			getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_SAVE_PROPERTIES);
		}
		if(v==cbNormal){
			Settings.setSpeed(Settings.Speed.NORMAL);
			hideRadioButtons(true, false, true);
			getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_SAVE_PROPERTIES);
		}
		if(v==cbFast){
			Settings.setSpeed(Settings.Speed.FAST);
			hideRadioButtons(true, true, false);
			getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_SAVE_PROPERTIES);
		}
		
		
		
	}
	
	/**
	 * A true argument means that option is not selected. Its image name is the base file name
	 * without the button suffix plus the normal suffix, while false uses the checked suffix. All
	 * three backgrounds are cleared first.
	 */
	private void hideRadioButtons(boolean sl, boolean sn, boolean sm){
		cbLow.setBackgroundDrawable(null);
		cbNormal.setBackgroundDrawable(null);
		cbFast.setBackgroundDrawable(null);
		
		
		if(sl){
			cbLow.setBackgroundDrawable(getResources().getDrawable(BBAssetsResources.getFileNameWithoutSuffixButton("menu/buttons/options_low.png")+ BBAssetsResources.getSuffixButtonNormal()));
			
		}else{
			cbLow.setBackgroundDrawable(getResources().getDrawable(BBAssetsResources.getFileNameWithoutSuffixButton("menu/buttons/options_low.png")+ BBAssetsResources.getSuffixButtonCheked()));
		}
		
		if(sn){
			cbNormal.setBackgroundDrawable(getResources().getDrawable(BBAssetsResources.getFileNameWithoutSuffixButton("menu/buttons/options_medium.png")+ BBAssetsResources.getSuffixButtonNormal()));
		}else{
			cbNormal.setBackgroundDrawable(getResources().getDrawable(BBAssetsResources.getFileNameWithoutSuffixButton("menu/buttons/options_medium.png")+ BBAssetsResources.getSuffixButtonCheked()));
		}
		
		if(sm){
			cbFast.setBackgroundDrawable(getResources().getDrawable(BBAssetsResources.getFileNameWithoutSuffixButton("menu/buttons/options_high.png")+ BBAssetsResources.getSuffixButtonNormal()));
		}else{
			cbFast.setBackgroundDrawable(getResources().getDrawable(BBAssetsResources.getFileNameWithoutSuffixButton("menu/buttons/options_high.png")+ BBAssetsResources.getSuffixButtonCheked()));
		}
	}
	
	@Override
	protected void onLoadResources(){
		super.onLoadResources();
		// The reset button's background is set only here, while onShow repaints the sound and
		// speed images on each show.
		resetScore.setBackgroundDrawable(getResources().getDrawable("menu/buttons/options_clear_scoreboard.png"));
		
	}
	
	

	@Override
	protected void onUnloadResources() {
		super.onUnloadResources();
		// The sound and speed backgrounds cleared here come back on the next onShow; the reset
		// button's background needs onLoadResources to run again.
		resetScore.setBackgroundDrawable(null);
		cbSound.setBackgroundDrawable(null);
		cbLow.setBackgroundDrawable(null);
		cbNormal.setBackgroundDrawable(null);
		cbFast.setBackgroundDrawable(null);
	}
	
}
