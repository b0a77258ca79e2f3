/*
 * Asks whether to buy a locked level. The caller passes the zero-based level index as the first
 * parameter. onSetParameters stores it, onShow displays it one-based together with its cost from
 * the game, and Yes passes the same index to the game's buyLevel.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.widget.TextView;

import com.zalrevex.bubble_birds2.popup.BBPopupSimpleQuestion;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class BuyLevelPopup extends BBPopupSimpleQuestion {

    private TextView txtLevel;
    private TextView txtCost;

    /**
     * Position of the level index among the parameters given to onSetParameters.
     */
    private static final int INDEX_LEVEL_NUMBER = 0;

    private int numLevel;

    public BuyLevelPopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        txtLevel = addTextView(getDimension(-68), getDimension(69),
                getDimension(-67), getDimension(66));
        txtCost = addTextView(getDimension(-64), getDimension(65),
                getDimension(-63), getDimension(62));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Index 0 is displayed as level 1.
        txtLevel.setText("" + (numLevel + 1));
        txtCost.setText("" + getParent().getGame().getCostLevel(numLevel));
    }

    @Override
    public void onSetParameters(Object... params) {
        super.onSetParameters(params);
        // The first parameter must be an Integer: another type fails the cast, and an empty
        // parameter array throws ArrayIndexOutOfBoundsException.
        numLevel = (Integer) params[INDEX_LEVEL_NUMBER];
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.BUY_LEVEL;
    }

    @Override
    protected String getBgContent() {
        return "popup/content/7.png";
    }

    @Override
    protected void onClickYes() {
        super.onClickYes();
        getParent().getGame().buyLevel(numLevel);
    }

    @Override
    public void onUpdateCoins() {

    }

}
