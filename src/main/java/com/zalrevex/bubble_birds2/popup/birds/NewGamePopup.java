/*
 * Confirms starting a new game: Yes runs the base handling and then sends the new-game message to
 * the parent, and No keeps only the base behaviour.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.popup.BBPopupSimpleQuestion;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class NewGamePopup extends BBPopupSimpleQuestion {

    public NewGamePopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    protected void onClickYes() {
        super.onClickYes();
        // GameLostPopup sends the same message on Yes.
        getParent().sendMessage(ConstsBirds.INDEX_MESSAGE_NEW_GAME);
    }

    @Override
    protected String getBgContent() {
        return "popup/content/5.png";
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.NEW_GAME;
    }

    @Override
    public void onUpdateCoins() {

    }

}
