/*
 * Shows a second shop screen with the current coin total, a "back" label and three buttons skinned
 * from the button_099$_shop1, button_199$_shop1 and button_299$_shop1 assets. onLoadResources
 * builds these views inside the foreground frame, each in its own padded RelativeLayout, and
 * onUpdateCoins refreshes only the coin label. Closing, by the back label or the back action, asks
 * the parent to show the SHOP dialog type again, passing true when onSetParameters received
 * arguments.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.popup.BBPopup;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;

public class ShopPopup2 extends BBPopup {

	/**
	 * Null until onLoadResources runs; onUpdateCoins checks it so it does not touch a label that
	 * has not been created.
	 */
	private TextView coinsView=null;
	
	public ShopPopup2(BBScreenView parent) {
		super(parent);
	}

	@Override
	public void show() {
		super.show();
		// Pauses the parent while this popup is shown.
		parent.setPausedByPopup(true);
	}
	
	@Override
	public void hide() {
		super.hide();
		// getType() returns SHOP, so hiding requests the SHOP dialog again; the extra true is
		// added only when goToLevelSelector was set.
		if (goToLevelSelector){
			getParent().showDialog(getType(), true);
		} else {
			getParent().showDialog(getType());
		}
	}
	
	@Override
	public void onBack() {
		// The back action behaves like the back label, going through hide.
		hide();
	}
	
	@Override
	protected String getBgContent() {
		return "popup/content/10.png";
	}

	@Override
	protected int getContentId() {
		return R.id.shop1_content;
	}

	@Override
	public TypeDialog getType() {
		return TypeDialog.SHOP;
	}

	@Override
	protected int getLayoutContentId() {
		return R.layout.shop1_popup;
	}

	@Override
	protected void onLoadResources() {
		super.onLoadResources();
		findViewById(R.id.popup_content).setBackgroundDrawable(getResources().getDrawable("popup/popup_shop.png"));
		
		// Snapshot for the initial label; later changes arrive through onUpdateCoins.
		int coins = getParent().getGameHandler().getCoins(); 

		FrameLayout fl = ((FrameLayout)findViewById(R.id.foreground_container));
		RelativeLayout container= new RelativeLayout(getParent().getContext());
		fl.addView(container,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		coinsView = new TextView(getParent().getContext());
		container.addView(coinsView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
        setDefaultTextParams(coinsView, coins+" ");
		// Position comes only from the container padding, as for every view added here.
		container.setPadding(getResources().getDimension(-119),getResources().getDimension(127),0,0);

		RelativeLayout container2= new RelativeLayout(getParent().getContext());
		fl.addView(container2,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		TextView tv1 = new TextView(getParent().getContext());
		container2.addView(tv1,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setDefaultTextParams(tv1,"back");
		container2.setPadding(getResources().getDimension(-118),getResources().getDimension(126),0,0);
		
		// The base listener runs first, then the popup closes.
		tv1.setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				ShopPopup2.this.hide();
			}
		});

		RelativeLayout container3= new RelativeLayout(getParent().getContext());
		fl.addView(container3,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Button fill= new Button(getParent().getContext());
		container3.addView(fill,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fill.setBackgroundDrawable(getResources().getDrawableButton("menu/buttons/button_099$_shop1"));
        // setHeight reads the drawable assigned on the line above, so the background must be set
        // first for the button to take its minimum height.
        fill.setHeight(fill.getBackground().getMinimumHeight());

        container3.setPadding(getResources().getDimension(-121),getResources().getDimension(129),0,0);

		RelativeLayout container4= new RelativeLayout(getParent().getContext());
		fl.addView(container4,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Button fill1= new Button(getParent().getContext());
		container4.addView(fill1,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fill1.setBackgroundDrawable(getResources().getDrawableButton("menu/buttons/button_199$_shop1"));
        fill1.setHeight(fill1.getBackground().getMinimumHeight());

        container4.setPadding(getResources().getDimension(-122),getResources().getDimension(129),0,0);

        //299$
		RelativeLayout container5= new RelativeLayout(getParent().getContext());
		fl.addView(container5,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Button fill2= new Button(getParent().getContext());
		container5.addView(fill2,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fill2.setBackgroundDrawable(getResources().getDrawableButton("menu/buttons/button_299$_shop1"));
        fill2.setHeight(fill2.getBackground().getMinimumHeight());

        container5.setPadding(getResources().getDimension(-123),getResources().getDimension(129),0,0);
	}

	/**
	 * Same label styling as in ShopPopup: default typeface, then size and shadow offset from
	 * getDimension, then a fixed color, and finally the text.
	 */
	private void setDefaultTextParams(TextView textCoins, String text) {
		textCoins.setTypeface(getResources().getDefaultTypeFace());
		textCoins.getPaint().setTextSize(getResources().getDimension(32));
		textCoins.setTextColor(0xFFFFFF43);
		textCoins.setShadowLayer(1f, 0, getResources().getDimension(115), getResources().getColor(R.color.level_close_shadow));
		textCoins.setText(text);
	}
	
	@Override
	public void onUpdateCoins() {
		if (coinsView!=null){
			int coins = getParent().getGameHandler().getCoins();
			coinsView.setText(coins+" ");
		}
	}
	
	/**
	 * Any argument count above zero sets it; nothing shown resets it to false.
	 */
	private boolean goToLevelSelector = false;
	@Override
	public void onSetParameters(Object... args) {
		if (args.length>0){
			goToLevelSelector = true;
		}
	}
}
