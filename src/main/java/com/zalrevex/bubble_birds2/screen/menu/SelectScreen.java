/*
 * Shows the level-select grid with the player's coin count and a shop button. onCreate sets up the
 * scroll container, a four-column grid, the margins and the shop click, which opens the shop
 * dialog. onLoadResources places the buttons, styles the coin label and attaches LevelAdapter,
 * which builds one button per level and styles it by that level's LevelState; onUnloadResources
 * detaches the adapter and the shop image again. Clicking a level either plays it or starts a
 * purchase, depending on its current state. update rebinds the grid and refreshes the coin text,
 * and it runs on show and after a dialog hides.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.game.LevelState;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.IParentScreenGame;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.views.ButtonGradient;
import com.zalrevex.utils.ThumbScrollView;

/**
 * Выбор уровней. 
 *
 */
public class SelectScreen extends ElementMenu {
	/**
	 * Количество колонок
	 */
	private static final int COUNT_COLUMS = 4;

	
	/**
	 * Скрол багунков
	 */
	private ThumbScrollView conteiner;
	/**
	 * Кнопки для отображении уровней
	 */
	private GridView gridView;

	public SelectScreen(IBBParentScreen parent) {
		super(parent);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		conteiner = (ThumbScrollView)findViewById(R.id.continer_slecet_grid);
		// The scroll thumb and its track are both loaded by asset path.
		conteiner.setThumb(getResources().getDrawable("menu/begunok_scroll.png"),
                 getResources().getDrawable("menu/line_scroll.png"));
		//Сетка кнопок уровней
		gridView = (GridView) findViewById(R.id.select_grid);
		gridView.setNumColumns(COUNT_COLUMS);
		ViewGroup.MarginLayoutParams lp =(ViewGroup.MarginLayoutParams) conteiner.getLayoutParams(); 
		lp.setMargins(getResources().getDimension(-106), 
					  getResources().getDimension(111), 
					  getResources().getDimension(-107), 
					  getResources().getDimension(104));
		
		ViewGroup.MarginLayoutParams lp1 =(ViewGroup.MarginLayoutParams) gridView.getLayoutParams();
		// The grid's height comes from a dimension resource, and the params are set again so that
		// the new height is applied.
		lp1.height = getDimension(105);
		gridView.setLayoutParams(lp1);
		findViewById(R.id.btn_shop_ls).setOnClickListener(new OnClickListenerScreen() {
			@Override
			public void onClick(View v) {
				// The base listener handles the click first, and only then is the shop dialog
				// opened.
				super.onClick(v);
				// The call is qualified with SelectScreen.this so that it reaches the screen's
				// parent from inside the listener.
				SelectScreen.this.getParent().showDialog(TypeDialog.SHOP);
			}
		});
	}
	
	
	
	@Override
	protected void onLoadResources() {
		super.onLoadResources();
		View btnBack = findViewById(R.id.btn_back);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) btnBack.getLayoutParams();
		// The same pair of values is used on both sides and on top and bottom, so the back button
		// gets matching margins.
		lp.setMargins(getDimension(-102), getDimension(103), getDimension(-102), getDimension(103));
		ViewGroup.MarginLayoutParams lpshop = (ViewGroup.MarginLayoutParams) findViewById(R.id.btn_shop_ls).getLayoutParams();
		lpshop.setMargins(getDimension(-113), getDimension(116),0, 0);
		// The shop image is set only while resources are loaded, and onUnloadResources sets it
		// back to null.
		findViewById(R.id.btn_shop_ls).setBackgroundDrawable(getResources().getDrawableButtonWithSuffix(AR.BTN_SHOP_LS,".jpg"));
		TextView textCoins = (TextView)findViewById(R.id.menu_coins);
		textCoins.setTypeface(getResources().getDefaultTypeFace());
		textCoins.getPaint().setTextSize(getResources().getDimension(32));
		textCoins.setTextColor(COINS_COLOR);
		// The shadow's vertical offset comes from a dimension resource, and its colour is the
		// level_close_shadow colour.
		textCoins.setShadowLayer(1, 0, getResources().getDimension(115), getResources().getColor(R.color.level_close_shadow));
		RelativeLayout coinsLayout = (RelativeLayout)findViewById(R.id.coins_container);
		coinsLayout.setPadding(getResources().getDimension(-39), getResources().getDimension(40), 0, 0);
		// The grid has no level buttons until this adapter is attached.
		gridView.setAdapter(new LevelAdapter());
	}
	
	@Override
	protected void onUnloadResources() {
		super.onUnloadResources();
		findViewById(R.id.btn_shop_ls).setBackgroundDrawable(null);
		// Removing the adapter drops the level buttons; the next onLoadResources attaches a new
		// adapter.
		gridView.setAdapter(null);
		for(LevelState state : LevelState.values()){
		}
	}

	/* (non-Javadoc)
	 * @see com.zalrevex.bubble_birds2.screen.menu.ElementMenu#getBackground()
	 */
	@Override
	protected String getBackground() {
		return "menu/level_selector.jpg"; 
	}
	
	
	public class LevelAdapter extends BaseAdapter {

        
        @Override
        public final int getCount() {
                // The grid has one cell per level, so positions run from 0 to COUNT_LEVEL minus 1.
                return ConstsBirds.COUNT_LEVEL;
        }

        @Override
        public final Object getItem(int position) {
                // Items have no data object, and getView works everything out from the position
                // alone.
                return null;
        }

        @Override
        public final long getItemId(int position) {
                return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                ButtonGradient button;
                // The state is read on every bind, so a rebind after update shows levels that have
                // just opened or been bought.
                LevelState state = getParent().getGame().getStateLevel(position);
                // A new button is built only when the grid has no recycled view; a recycled button
                // is updated through setValues.
                if (convertView == null) {
                        Drawable d = getParent().getLevelStarsImage(position);
                        // Closed levels show no number, and every other level shows position+1, so
                        // position 0 is labelled "1".
                        if(state == LevelState.CLOSE){
                        	button = new ButtonGradient(getContext(), d, ""); 
                        }else
                        	button = new ButtonGradient(getContext(), d, String.valueOf(position+1));
                        button.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
                       	button.setTypeface(getResources().getDefaultTypeFace());
                        button.getPaint().setTextSize(getResources().getDimension(109));
                } else {
                        button = (ButtonGradient)convertView;
                        Drawable d = getParent().getLevelStarsImage(position);
                        if(state == LevelState.CLOSE){
                        	button.setValues("",d);
                        }else
                        	button.setValues(String.valueOf(position+1),d);
                }
                // The styling below runs for new and recycled buttons alike, so a reused view does
                // not keep another level's colours.
                button.setBackgroundDrawable(getResources().getBackgroundLevelButton(state));
                // A fresh listener is made on each bind so that it holds the position this view
                // now shows.
                button.setOnClickListener(new OnClickLevelButton(position));
                button.setTextColor(getResources().getColorStart(state));
            	// Text is drawn filled and stroked, and the stroke width comes from a dimension
            	// resource.
            	button.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            	button.getPaint().setStrokeWidth(getResources().getDimension(110));
  	            button.setStartColor(getResources().getColorStart(state));
                button.setEndColor(getResources().getColorEnd(state));
                button.setShadowLayer(4, 0, getResources().getDimension(115), getResources().getColorShadow(state));
                return button;
        }
	}  	
	
	@Override
	public int getLayoutId() {
		return R.layout.select_level;
	}
	
	
	
	
	@Override
	public TypeScreen getType() {
		return TypeScreen.SELECT_LEVEL;
	}
	
	/**
	 * Купить уровень
	 * @param level номер уровня
	 */
	protected void buyLevel(int level){
		getParent().showDialog(TypeDialog.BUY_LEVEL, level);
		// update runs right after the dialog is requested; onHideDialog refreshes the screen again
		// once the dialog closes.
		update();
	}
	
	/**
	 * Обработчик нажатий кнопок уровней 
	 *
	 */
	public class OnClickLevelButton implements View.OnClickListener{
		private int position;
		
		
		
		public OnClickLevelButton(int position) {
			this.position = position;
		}



		@Override
		public void onClick(View v) {
			// The state is read again at click time, not taken from when the button was bound.
			LevelState state = getParent().getGame().getStateLevel(position);
			// OPEN and COMPLITE levels start play and CAN_BUY opens the purchase dialog; any other
			// state, such as CLOSE, does nothing.
			if(state == LevelState.OPEN || state == LevelState.COMPLITE){
				getParent().playLevel(position);
			} 
			else if(state == LevelState.CAN_BUY){
				buyLevel(position);
			}
		}
	}
	

	@Override
	public IParentScreenGame getParent() {
		// Callers get the game-specific parent type; if the parent does not implement
		// IParentScreenGame, this cast throws ClassCastException.
		return (IParentScreenGame) super.getParent();
	}
	
	@Override
	protected void onShow() {
		super.onShow();
		TextView tv = (TextView)findViewById(R.id.menu_coins);
		// The number of coins is turned into text by string concatenation.
		tv.setText(""+getParent().getGameHandler().getCoins());
		update();
	}

	@Override
	public void onHideDialog() {
		super.onHideDialog();
		update();
		((TextView)findViewById(R.id.menu_coins)).setText(""+getParent().getGameHandler().getCoins());	
	}

	
	/**
	 * Обновить отображенне
	 */
	public void update(){
		// invalidateViews makes the grid call getView again for its visible cells, which picks up
		// changed level states.
		gridView.invalidateViews();
		gridView.invalidate();
		TextView tv = (TextView)findViewById(R.id.menu_coins);
		tv.setText(""+getParent().getGameHandler().getCoins());	
	}
	
	/**
	 * Обновить текст количeство монет
	 */
	public void updateCouns(){
		TextView tv = (TextView)findViewById(R.id.menu_coins);
		// The null check lets this method be called when the coin label cannot be found.
		if(tv != null){
			tv.setText(""+getParent().getGameHandler().getCoins());	
		}
	}
	
	public void addBannerContainer(FrameLayout adContainer){
	}
	
	/**
	 * Удаляет показ баннера
	 */
	public void removeBannerContainer(){
		// The ad container is emptied only when the layout contains it.
		if(findViewById(R.id.select_ad) != null){
			FrameLayout container = ((FrameLayout)findViewById(R.id.select_ad)); 
			container.removeAllViews();
		}
	}
}
