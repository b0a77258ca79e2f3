/*
 * Asks whether to buy a life, using its own pupup_buy_life layout. onLoadResources draws the
 * content image on that layout's buy_life_content view, and onCreate adds a cost text that onShow
 * fills in. Yes runs only the base handling.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.widget.TextView;

import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.popup.BBPopupQuestion;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class BuyLifePopup extends BBPopupQuestion {

    private TextView txtCost;

    public BuyLifePopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        txtCost = addTextView(getDimension(-72), getDimension(73),
                getDimension(-71), getDimension(70));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The displayed cost is a fixed text and is not read from the game.
        txtCost.setText("20");
    }

    @Override
    protected void onLoadResources() {
        super.onLoadResources();
        // The image returned by getBgContent is also set directly on the layout's content view.
        getViewContent().findViewById(R.id.buy_life_content)
                .setBackgroundDrawable(
                        getResources().getDrawable("popup/content/8.png"));

    }

    @Override
    protected int getLayoutContentId() {
        return R.layout.pupup_buy_life;
    }

    @Override
    protected void onClickYes() {
        super.onClickYes();
    }

    @Override
    protected String getBgContent() {
        return "popup/content/8.png";
    }

    @Override
    protected int getContentId() {
        // This is the same view id that onLoadResources looks up.
        return R.id.buy_life_content;
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.BUY_LIVE;
    }

    @Override
    public void onUpdateCoins() {

    }
}
