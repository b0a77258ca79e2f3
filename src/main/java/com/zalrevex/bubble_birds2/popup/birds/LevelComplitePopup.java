/*
 * Summarises a finished level: the level number, the level score, the bonus and the total before
 * this level, all read from the game when the popup is shown. Confirming with OK or Back hides the
 * popup and opens the shop dialog.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.widget.TextView;

import com.zalrevex.bubble_birds2.popup.BBPopupSimpleInformation;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class LevelComplitePopup extends BBPopupSimpleInformation {

    private TextView txtLevel;
    private TextView txtScore;
    private TextView txtBonus;
    private TextView txtTotal;

    public LevelComplitePopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        txtLevel = addTextView(getDimension(-78), getDimension(79),
                getDimension(-77), getDimension(76));
        // The score and bonus fields are placed with two dimensions, the level and total fields
        // with four.
        txtScore = addTextView(getDimension(-80), getDimension(81));
        txtBonus = addTextView(getDimension(-74), getDimension(75));
        txtTotal = addTextView(getDimension(-84), getDimension(85),
                getDimension(-83), getDimension(82));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The current level index is zero-based, so index 4 is displayed as 5.
        txtLevel.setText("" + (getParent().getGame().getCurrentLevel() + 1));
        // The total field below subtracts this level score from the total: a total of 1500 with a
        // level score of 300 displays 1200.
        txtScore.setText("" + getParent().getGame().getScoreLevel());
        txtBonus.setText("" + getParent().getGame().getBonus());
        // onCompliteLevel has already added the level score to the points.
        txtTotal.setText("" + (getParent().getGame().getTotalScore() - getParent().getGame().getScoreLevel()));
    }

    @Override
    protected String getBgContent() {
        return "popup/content/1.png";
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.LEVEL_COMPLITE;
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Back behaves like OK, so the shop dialog opens either way.
        onClickOK();
    }

    @Override
    protected void onClickOK() {
        super.onClickOK();
        // The popup hides itself before it asks the parent for the shop dialog.
        hide();
        getParent().showDialog(TypeDialog.SHOP, true);
    }

    @Override
    public void onUpdateCoins() {

    }
}
