/*
 * Shown when a level is lost. It displays a fixed message in the lives field, and Yes, No and Back
 * all return to level selection.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.widget.TextView;

import com.zalrevex.bubble_birds2.popup.BBPopupSimpleQuestion;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

public class LevelLostPopup extends BBPopupSimpleQuestion {

    private TextView txtLives;

    public LevelLostPopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txtLives = addTextView(getDimension(-94), getDimension(95));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A fixed text; no lives value is read from the game.
        txtLives.setText("!!!Lifes removed from the game!!!");
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.LEVEL_LOST;
    }

    @Override
    protected String getBgContent() {
        return "popup/content/2.png";
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Back is treated as Yes. Yes and No both lead to level selection and differ only in the
        // base handler each one runs.
        onClickYes();
    }

    @Override
    protected void onClickNo() {
        super.onClickNo();
        getParent().showScreen(TypeScreen.SELECT_LEVEL);
    }

    @Override
    protected void onClickYes() {
        super.onClickYes();
        getParent().showScreen(TypeScreen.SELECT_LEVEL);
    }

    @Override
    public void onUpdateCoins() {

    }
}
