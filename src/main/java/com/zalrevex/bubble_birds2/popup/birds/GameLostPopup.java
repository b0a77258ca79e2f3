/*
 * Shown when the game is lost. It displays the game's total score and asks a yes/no question: Yes
 * sends the new-game message to the parent, and No runs only the base handling.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.widget.TextView;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.popup.BBPopupSimpleQuestion;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class GameLostPopup extends BBPopupSimpleQuestion {

    private TextView txtTotal;

    public GameLostPopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        txtTotal = addTextView(getDimension(-88), getDimension(89),
                getDimension(-87), getDimension(86));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Read each time the popup is shown, so the score reflects the moment it opens.
        txtTotal.setText("" + getParent().getGame().getTotalScore());
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.GAME_LOST;
    }

    @Override
    protected String getBgContent() {
        return "popup/content/3.png";
    }

    @Override
    protected void onClickNo() {
        super.onClickNo();
    }

    @Override
    protected void onClickYes() {
        super.onClickYes();
        // The base yes handling runs first, and then the parent is asked to start a new game.
        getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_NEW_GAME);
    }

    @Override
    public void onUpdateCoins() {

    }
}
