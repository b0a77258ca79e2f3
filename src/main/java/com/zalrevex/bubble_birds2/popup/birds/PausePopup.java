/*
 * Pause menu with continue, level selection and shop buttons. show sets the parent's
 * paused-by-popup state and hide clears it, so the pause lasts from show until hide.
 * onLoadResources loads the button and spacer images and wires each button, and every button's
 * handler calls hide, which releases the pause.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.view.View;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.popup.BBPopup;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

public class PausePopup extends BBPopup {

	public PausePopup(BBScreenView parent) {
		super(parent);
	}

	@Override
	public void show() {
		super.show();
		// Set after the base show; hide clears it after the base hide, so whichever button is
		// pressed, the pause is released.
		parent.setPausedByPopup(true);
	}

	
	@Override
	public void hide() {
		super.hide();
		parent.setPausedByPopup(false);
	}


	@Override
	protected String getBgContent() {
		return "popup/content/empty.png";
	}

	@Override
	protected int getContentId() {
		return R.id.pause_content;
	}

	@Override
	public TypeDialog getType() {
		return TypeDialog.PAUSE;
	}

	@Override
	protected int getLayoutContentId() {
		return R.layout.pause_popup;
	}

	@Override
	protected void onLoadResources() {
		super.onLoadResources();

		findViewById(R.id.button_continue).setBackgroundDrawable(
				getResources().getDrawableButton(
						AR.BTN_CONTINUE));
		findViewById(R.id.button_level_selector).setBackgroundDrawable(
				getResources().getDrawableButton(
						AR.BTN_LEVEL_SELECTOR));
		findViewById(R.id.button_shop).setBackgroundDrawable(
				getResources().getDrawableButton(AR.BTN_SHOP));

		findViewById(R.id.spacer_1).setBackgroundDrawable(
				getResources().getDrawable(AR.SPACER));
		findViewById(R.id.spacer_2).setBackgroundDrawable(
				getResources().getDrawable(AR.SPACER));
		// The bottom spacer gets an image only for resolutions that request it.
		if (getResources().getResolution().doShowBottomSpacer()) {
			findViewById(R.id.spacer_3).setBackgroundDrawable(
					getResources().getDrawable(AR.SPACER_320_480));
		}

		findViewById(R.id.button_continue).setOnClickListener(
				new OnClickListenerScreen() {

					@Override
					public void onClick(View v) {
						super.onClick(v);
						// Continue only hides the popup, and clearing the pause in hide lets the
						// game resume.
						hide();
					}
				});

		findViewById(R.id.button_level_selector).setOnClickListener(
				new OnClickListenerScreen() {

					@Override
					public void onClick(View v) {
						super.onClick(v);
						getParent().showScreen(TypeScreen.SELECT_LEVEL);
						// Clearing the started flag makes a later DifficultyPopup choice lead to
						// level selection instead of back into this game.
						getParent().setFlag(ConstsBirds.INDEX_FLAG_STARTED, false);
						hide();
					}
				});

		findViewById(R.id.button_shop).setOnClickListener(
				new OnClickListenerScreen() {

					@Override
					public void onClick(View v) {
						super.onClick(v);
						// Hides first, which releases the pause, and then opens the shop dialog.
						hide();
						getParent().showDialog(TypeDialog.SHOP);
					}
				});
	}

	@Override
	public void onUpdateCoins() {

	}
}
