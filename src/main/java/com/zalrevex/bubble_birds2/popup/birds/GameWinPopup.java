/*
 * Shown when the game is won. It displays the total score, and both OK and Back lead to level
 * selection.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.widget.TextView;

import com.zalrevex.bubble_birds2.popup.BBPopupSimpleInformation;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

public class GameWinPopup extends BBPopupSimpleInformation {

    private TextView txtTotal;

    public GameWinPopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        txtTotal = addTextView(getDimension(-92), getDimension(93),
                getDimension(-91), getDimension(90));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The score is read when the popup is shown, not when it is created.
        txtTotal.setText("" + getParent().getGame().getTotalScore());
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Back is routed through onClickOK, so after the base back handling the base OK handling
        // also runs and the screen switches to level selection.
        onClickOK();
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.GAME_WIN;
    }

    @Override
    protected String getBgContent() {
        return "popup/content/6.png";
    }

    @Override
    protected void onClickOK() {
        super.onClickOK();
        // No shop dialog follows here, unlike LevelComplitePopup; the player goes straight to
        // level selection.
        getParent().showScreen(TypeScreen.SELECT_LEVEL);
    }

    @Override
    public void onUpdateCoins() {

    }
}
