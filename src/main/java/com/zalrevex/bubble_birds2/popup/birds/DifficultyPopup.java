/*
 * Lets the player choose the game speed with three buttons. onLoadResources gives the buttons and
 * spacer views their images and attaches a click listener to each button. Each listener stores its
 * speed in Settings and then calls parentAction. parentAction asks the parent to save properties,
 * returns to the game when the started flag is set or to level selection otherwise, and hides the
 * popup.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.view.View;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.Settings;
import com.zalrevex.bubble_birds2.Settings.Speed;
import com.zalrevex.bubble_birds2.popup.BBPopup;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

public class DifficultyPopup extends BBPopup {

    public DifficultyPopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    protected String getBgContent() {
        // An empty content image, because the visible content comes from the difficulty_popup
        // layout.
        return "popup/content/empty.png";
    }

    @Override
    protected int getContentId() {
        return R.id.difficulty_content;
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.DIFFICULTY;
    }

    @Override
    protected int getLayoutContentId() {
        return R.layout.difficulty_popup;
    }

    @Override
    protected void onLoadResources() {
        super.onLoadResources();
        findViewById(R.id.button_easy).setBackgroundDrawable(
                getResources().getDrawableButton(
                        AR.BTN_EASY));
        findViewById(R.id.button_normal).setBackgroundDrawable(
                getResources().getDrawableButton(
                        AR.BTN_NORMAL));
        findViewById(R.id.button_hard).setBackgroundDrawable(
                getResources().getDrawableButton(
                        AR.BTN_HARD));

        findViewById(R.id.spacer_1).setBackgroundDrawable(
                getResources().getDrawable(AR.SPACER));
        findViewById(R.id.spacer_2).setBackgroundDrawable(
                getResources().getDrawable(AR.SPACER));
        // The third spacer gets an image only when the resolution asks for a bottom spacer;
        // otherwise it keeps the layout's own background.
        if (getResources().getResolution().doShowBottomSpacer()) {
            findViewById(R.id.spacer_3).setBackgroundDrawable(
                    getResources().getDrawable(AR.SPACER_320_480));
        }

        // Each button maps to one Speed value: easy to SLOW, normal to NORMAL and hard to FAST.
        findViewById(R.id.button_easy).setOnClickListener(
                new OnClickListenerScreen() {

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        Settings.setSpeed(Speed.SLOW);
                        parentAction();
                    }
                });

        findViewById(R.id.button_normal).setOnClickListener(
                new OnClickListenerScreen() {

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        Settings.setSpeed(Speed.NORMAL);
                        parentAction();
                    }
                });
        findViewById(R.id.button_hard).setOnClickListener(
                new OnClickListenerScreen() {

                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        Settings.setSpeed(Speed.FAST);
                        parentAction();
                    }
                });
    }

    /**
     * Every button calls this after Settings.setSpeed, so the save request is sent once the new
     * speed is already stored.
     */
    private void parentAction() {
        getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_SAVE_PROPERTIES);
        // The started flag picks where to return. PausePopup clears it when the player leaves for
        // level selection, so a speed chosen after that leads to level selection rather than back
        // into the game.
        if (getParent().getFlag(ConstsBirds.INDEX_FLAG_STARTED)) {
        	getParent().showScreen(TypeScreen.GAME);
        } else {
        	getParent().showScreen(TypeScreen.SELECT_LEVEL);
        }
        // Hidden after the screen switch, so the popup does not remain open over the new screen.
        hide();
    }

    @Override
    public void onUpdateCoins() {

    }
}
