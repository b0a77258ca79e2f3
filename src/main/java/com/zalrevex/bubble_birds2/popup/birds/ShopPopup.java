/*
 * Shows a coin shop with two purchasable items, each priced in coins and counted in the
 * "BubbleBirds2" shared preferences under shop_n_bomb and shop_n_good. onLoadResources builds the
 * screen. It enables each buy button only when the game handler's coin total covers its price,
 * adds text views for the coin total, an exit label and both counters, and wires the buy handlers.
 * A purchase subtracts the price through the game handler, increments the stored counter, plays a
 * coin sound, disables buttons that became unaffordable and refreshes the labels through
 * onUpdateCoins. show and hide pause and resume the parent, and hide can route to level selection.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.popup.BBPopup;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.sounds.BBSound;

public class ShopPopup extends BBPopup {

	/**
	 * Prices in coins; they drive the buy-button enabling at load, checkMoney after each purchase,
	 * and the price labels.
	 */
	private static final int PRICE_BOMB=5;
	private static final int PRICE_GOOD=7;
	
	/**
	 * Created in onLoadResources and null until then, which onUpdateCoins uses to skip refreshing
	 * views that do not exist yet.
	 */
	private TextView coinsView=null;
	
	/**
	 * Counter labels for the two stored purchase counts; they are assigned in onLoadResources
	 * after coinsView, so they are non-null whenever coinsView is.
	 */
	private TextView bombView=null;
	private TextView goodView=null;
	
	public ShopPopup(BBScreenView parent) {
		super(parent);
	}

	@Override
	public void show() {
		super.show();
		// The pause flag is set after super.show(), and hide clears it.
		parent.setPausedByPopup(true);
	}
	
	@Override
	public void hide() {
		super.hide();
		parent.setPausedByPopup(false);
		// Level selection follows closing only when onSetParameters received an argument and
		// showShop2 is false.
		if (goToLevelSelector && !showShop2){
			getParent().showScreen(TypeScreen.SELECT_LEVEL);
		}
	}
	
	@Override
	protected String getBgContent() {
		return "popup/content/empty.png";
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
		
		((ImageView)findViewById(R.id.button_good)).setImageDrawable(getResources().getDrawable("menu/buttons/bomb_bird_shop.png"));
		((ImageView)findViewById(R.id.button_bomb)).setImageDrawable(getResources().getDrawable("menu/buttons/nishtyak_bird_shop.png"));
		
		// Read once; button enabling and the initial coin label use this snapshot. Example: with 6
		// coins, button 1 (price 5) is enabled and button 2 (price 7) is drawn pressed and
		// disabled.
		int coins = getParent().getGameHandler().getCoins(); 

		if (getResources().getResolution().doShowTopSpacer()){
			findViewById(R.id.spacer).setBackgroundDrawable(getResources().getDrawable("menu/buttons/spacer320.png"));
		}
		((ImageView)findViewById(R.id.plank1)).setImageDrawable(getResources().getDrawable("menu/buttons/plashka_1_shop.png"));
		if (coins>=PRICE_BOMB){
			((Button)findViewById(R.id.button_buy_1)).setBackgroundDrawable(getResources().getDrawableButton("menu/buttons/button_buy_shop"));
		} else {
			((Button)findViewById(R.id.button_buy_1)).setBackgroundDrawable(getResources().getDrawable("menu/buttons/button_buy_shop_press.png"));
			((Button)findViewById(R.id.button_buy_1)).setEnabled(false);
		}

		((ImageView)findViewById(R.id.plank2)).setImageDrawable(getResources().getDrawable("menu/buttons/plashka_1_shop.png"));
		if (coins>=PRICE_GOOD){
			((Button)findViewById(R.id.button_buy_2)).setBackgroundDrawable(getResources().getDrawableButton("menu/buttons/button_buy_shop"));
		} else {
			((Button)findViewById(R.id.button_buy_2)).setBackgroundDrawable(getResources().getDrawable("menu/buttons/button_buy_shop_press.png"));
			((Button)findViewById(R.id.button_buy_2)).setEnabled(false);
		}
		// Padding after the price number; wide-space resolutions get three spaces, so a price of 5
		// renders as "5   " instead of "5  ".
		String spaces = "  ";
		if (getResources().getResolution().isWideSpaces()){
			spaces = "   ";
		}
		setDefaultTextParams((TextView)findViewById(R.id.price_1), PRICE_BOMB+spaces);
		setDefaultTextParams((TextView)findViewById(R.id.price_2), PRICE_GOOD+spaces);
		
		((Button)findViewById(R.id.button_buy_1)).setHeight(findViewById(R.id.button_buy_1).getBackground().getMinimumHeight());
		((Button)findViewById(R.id.button_buy_2)).setHeight(findViewById(R.id.button_buy_1).getBackground().getMinimumHeight());

		((Button)findViewById(R.id.button_buy_1)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The handler does not check the balance itself; it relies on the button being
				// disabled when coins are below PRICE_BOMB. Example: 12 coins becomes 7 and both
				// buttons stay enabled; a second purchase leaves 2, and checkMoney disables both.
				SharedPreferences prefs = getParent().getContext().getSharedPreferences("BubbleBirds2", Context.MODE_PRIVATE);
				int coins = getParent().getGameHandler().getCoins(); 
				getParent().getGameHandler().setCoins(coins - PRICE_BOMB);
				// Re-read after setCoins so the label shows whatever value the game handler
				// stored.
				coins = getParent().getGameHandler().getCoins(); 
				
				SharedPreferences.Editor edit = prefs.edit();
				
				int nBomb = prefs.getInt("shop_n_bomb", 0);
				edit.putInt("shop_n_bomb", nBomb+1);
				// commit writes synchronously, so the onUpdateCoins call below reads the
				// incremented count.
				edit.commit();
				
				coinsView.setText(coins+" ");
				parent.playSound(BBSound.COIN);
				checkMoney(coins);
				// Refreshes the coin label again and both counters; this call is what updates
				// bombView after a purchase.
				onUpdateCoins();
			}
		});

		((Button)findViewById(R.id.button_buy_2)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = getParent().getContext().getSharedPreferences("BubbleBirds2", Context.MODE_PRIVATE);
				// Same flow as the first button, using PRICE_GOOD and the shop_n_good counter.
				int coins = getParent().getGameHandler().getCoins(); 
				getParent().getGameHandler().setCoins(coins - PRICE_GOOD);
				coins = getParent().getGameHandler().getCoins(); 
				
				SharedPreferences.Editor edit = prefs.edit();
				
				int nGood = prefs.getInt("shop_n_good", 0);
				edit.putInt("shop_n_good", nGood+1);
				edit.commit();
				
				coinsView.setText(coins+" ");
				parent.playSound(BBSound.COIN);
				checkMoney(coins);
				onUpdateCoins();
			}
		});

		// Each label sits in its own RelativeLayout added to the foreground frame, and only that
		// container's left and top padding from getDimension positions it.
		FrameLayout fl = ((FrameLayout)findViewById(R.id.foreground_container));
		RelativeLayout container= new RelativeLayout(getParent().getContext());
		fl.addView(container,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		TextView tv= new TextView(getParent().getContext());
		coinsView = tv;
		container.addView(tv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
        setDefaultTextParams(tv, coins+" ");
		container.setPadding(getResources().getDimension(-119),getResources().getDimension(127),0,0);
		
		RelativeLayout container1= new RelativeLayout(getParent().getContext());
		fl.addView(container1,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		RelativeLayout container2= new RelativeLayout(getParent().getContext());
		fl.addView(container2,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		TextView tv1 = new TextView(getParent().getContext());
		container2.addView(tv1,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setDefaultTextParams(tv1,"exit");
		container2.setPadding(getResources().getDimension(-117),getResources().getDimension(126),0,0);

		// Tapping the exit text closes the popup after the base listener's click handling.
		tv1.setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				super.onClick(v);
				ShopPopup.this.hide();
			}
		});
		
		// Counts default to 0 when no purchase has been stored yet.
		SharedPreferences prefs = getParent().getContext().getSharedPreferences("BubbleBirds2", Context.MODE_PRIVATE);
		int nBomb = prefs.getInt("shop_n_bomb", 0);
		RelativeLayout container3= new RelativeLayout(getParent().getContext());
		fl.addView(container3,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		bombView= new TextView(getParent().getContext());
		container3.addView(bombView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
        setDefaultTextParams(bombView, "" + nBomb);
        container3.setPadding(getResources().getDimension(-120),getResources().getDimension(128),0,0);

        int nGood = prefs.getInt("shop_n_good", 0);
		RelativeLayout container4= new RelativeLayout(getParent().getContext());
		fl.addView(container4,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		goodView= new TextView(getParent().getContext());
		container4.addView(goodView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
        setDefaultTextParams(goodView, "" + nGood);
        container4.setPadding(getResources().getDimension(-125),getResources().getDimension(131),0,0);
	}
	
	/**
	 * disable the buy buttons the player can no longer afford
	 */
	private void checkMoney(int coins){
		// Only disables; nothing in this method re-enables a button, so it stays off here even if
		// the coin total later rises.
		if (coins<PRICE_BOMB){
			((Button)findViewById(R.id.button_buy_1)).setEnabled(false);
			((Button)findViewById(R.id.button_buy_1)).setBackgroundDrawable(getResources().getDrawable("menu/buttons/button_buy_shop_press.png"));
		}
		if (coins<PRICE_GOOD){
			((Button)findViewById(R.id.button_buy_2)).setEnabled(false);
			((Button)findViewById(R.id.button_buy_2)).setBackgroundDrawable(getResources().getDrawable("menu/buttons/button_buy_shop_press.png"));
		}
	}
	
	/**
	 * Shared styling for every label in this popup: default typeface, then text size and shadow
	 * offset from getDimension, then a fixed text color, and finally the text.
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
		// Skips the refresh when called before onLoadResources has created the labels.
		if (coinsView!=null){
			int coins = getParent().getGameHandler().getCoins();
			coinsView.setText(coins+" ");
			
			SharedPreferences prefs = getParent().getContext().getSharedPreferences("BubbleBirds2", Context.MODE_PRIVATE);
			int nBomb = prefs.getInt("shop_n_bomb", 0);
			bombView.setText("" + nBomb);
			int nGood = prefs.getInt("shop_n_good", 0);
			goodView.setText("" + nGood);
		}
	}
	
	/**
	 * Set by onSetParameters when any argument is passed, whatever its value; nothing shown resets
	 * it to false.
	 */
	private boolean goToLevelSelector = false;
	private boolean showShop2 = false;
	@Override
	public void onSetParameters(Object... args) {
		// Example: onSetParameters() leaves the flag false, while onSetParameters(x) for any x
		// sets it true.
		if (args.length>0){
			goToLevelSelector = true;
		}
	}
}
