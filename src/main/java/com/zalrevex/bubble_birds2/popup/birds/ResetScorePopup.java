/*
 * Confirms resetting the score: Yes runs the base handling and then sends the reset-score message
 * to the parent, and No runs only the base handling.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.popup.BBPopupSimpleQuestion;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class ResetScorePopup extends BBPopupSimpleQuestion {

    public ResetScorePopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    protected void onClickYes() {
        super.onClickYes();
        // The popup changes no data itself; the reset happens wherever the parent handles this
        // message.
        getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_RESET_SCORE);
    }

    @Override
    protected String getBgContent() {
        return "popup/content/4.png";
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.RESET_SCORE;
    }

    @Override
    public void onUpdateCoins() {

    }

}
