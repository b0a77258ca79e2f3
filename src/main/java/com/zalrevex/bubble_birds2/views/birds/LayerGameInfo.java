/*
 * Builds the heads-up layer: the points and coins texts, the menu button and two shop icons with
 * counters. Touching an icon calls the parent game's setGoodUserBird or setBombUserBird. The
 * counters live in SharedPreferences under "shop_n_good" and "shop_n_bomb". useGood and useBomb
 * take one item from the stored count and refresh its label. update re-reads both counts, so
 * labels catch up when something else has changed the preferences.
 */
package com.zalrevex.bubble_birds2.views.birds;

import android.content.SharedPreferences;

import com.zalrevex.bubble_birds2.BBAssetsResources;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.bubble_birds2.views.ButtonSprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class LayerGameInfo extends Entity
{
	private ChangeableText points;
	private ChangeableText coins;
	private ButtonSprite btnMenu;
	private float width;
	private float heigth;
	private float maxPointsWidth = 0;
	private float pointsY;
	private float pointsX;
	private BBAssetsResources resources;
	private Sprite shop_good = null;
	private Sprite shop_bomb = null;
	private ChangeableText nGood;
	private ChangeableText nBomb;
	private SharedPreferences prefs = null;

	public LayerGameInfo(float pX, float pY, float width, float heigth, BBAssetsResources resources, Scene scene,
			Float nestY, IParentGame parent, SharedPreferences sharedPreferences)
	{
		super(pX, pY);
		prefs = sharedPreferences;

		// Positions come from the resources' dimension lookup, not from fixed pixels.
		pointsY = resources.getValueDimension(19);
		pointsX = resources.getValueDimension(-14);

		TextureRegions regions = resources.getRegions();
		// The eight-digit placeholder with a capacity of 8 measures the widest expected score;
		// maxPointsWidth keeps that width for centering in setPoints.
		points = new ChangeableText(pointsX, pointsY, regions.fontPoints, "99999999", HorizontalAlign.LEFT, 8);
		maxPointsWidth = points.getWidth();
		coins = new ChangeableText(resources.getValueDimension(-12), resources.getValueDimension(17), regions.fontCoins,
				"99999", HorizontalAlign.LEFT, 5);
		btnMenu = new ButtonSprite(0,0,regions.btnMenu);
		attachChild(points);
		attachChild(coins);
		attachChild(btnMenu);

		// x is a quarter of the icon width; y lifts the icon by 30% of its height above nestY.
		shop_good = new Sprite(regions.shopGood.getWidth()/4,nestY - regions.shopGood.getHeight()*0.3f, regions.shopGood)
		{
				// Returning true consumes the touch; the sprite only receives touches because it
				// is registered with the scene below.
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					parent.setGoodUserBird();
					return true;
				}
		};
		// Placed 1.5 good-icon widths from the left, so the bomb icon sits one good-icon width to
		// the right of the good icon.
		shop_bomb = new Sprite(1.5f*regions.shopGood.getWidth(),nestY - regions.shopBomb.getHeight()*0.3f, regions.shopBomb)
		{
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			parent.setBombUserBird();
			return true;
		}
	};

		attachChild(shop_good);
		attachChild(shop_bomb);
		scene.registerTouchArea(shop_good);
		scene.registerTouchArea(shop_bomb);
		
		// width/1.35 and height/1.35 put each counter near the lower-right corner of its icon.
		nGood = new ChangeableText(shop_good.getX()+shop_good.getWidth()/1.35f, shop_good.getY()+ shop_good.getHeight()/1.35f, regions.fontPoints, "99999999", HorizontalAlign.LEFT, 8);
		nBomb = new ChangeableText(shop_bomb.getX()+shop_bomb.getWidth()/1.35f, shop_good.getY()+ shop_good.getHeight()/1.35f, regions.fontPoints, "99999999", HorizontalAlign.LEFT, 8);
		// A missing key reads as 0, so a first run shows empty counters.
		int n_good = prefs.getInt("shop_n_good", 0);
		int n_bomb = prefs.getInt("shop_n_bomb", 0);
		nGood.setText(""+n_good);
		nBomb.setText(""+n_bomb);
		attachChild(nGood);
		attachChild(nBomb);
		this.width = width;
		this.heigth = heigth;
		this.resources = resources;
	}

	public void setPoints(int value)
	{
		points.setText("" + value);
		// Centers the score inside the eight-digit width: with a maximum of 160 px and a current
		// text of 40 px, the text starts at pointsX + 60.
		points.setPosition(pointsX + ((maxPointsWidth - points.getWidth()) / 2), pointsY);
	}

	public void setCoins(int value)
	{
		coins.setText("" + value);
	}

	public ButtonSprite getBtnMenu()
	{
		return btnMenu;
	}
	
	public void update()
	{
		int n_good = prefs.getInt("shop_n_good", 0);
		int n_bomb = prefs.getInt("shop_n_bomb", 0);
		nGood.setText(""+n_good);
		nBomb.setText(""+n_bomb);
	}

	public boolean useGood()
	{
		boolean flag = false;
		int n_good = prefs.getInt("shop_n_good", 0);
		// Only a positive count is decremented, so this path never stores a negative value; commit
		// writes the new count before the method returns.
		if(n_good > 0)
		{
			n_good--;
			nGood.setText(""+n_good);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("shop_n_good", n_good);
			edit.commit();
			flag = true;
		}
		// True only when an item was actually taken, so callers can tell when the shop count is
		// empty.
		return flag;
	}

	public boolean useBomb()
	{
		boolean flag = false;
		int n_bomb = prefs.getInt("shop_n_bomb", 0);
		// Same rule as useGood, applied to the bomb count and its label.
		if(n_bomb > 0)
		{
			n_bomb--;
			nBomb.setText(""+n_bomb);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("shop_n_bomb", n_bomb);
			edit.commit();
			flag = true;
		}
		return flag;
	}
}
