/*
 * Shows the instructions page of the menu: a scrollable area with custom thumb images, plus icons
 * for each bird type, the egg and the panda. When created, it reads two icon margins from the
 * asset dimension table, sizes the scroll view and applies those margins to six icons. On resource
 * load it sets eight icon images, and on unload it clears the same eight, on top of the background
 * and back button that ElementMenu handles.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.ThumbScrollView;

public class Instructions extends ElementMenu {

    private ThumbScrollView inst;
    /**
     * These icon margins are read once in onCreate and shared by every setMarginIcon call.
     */
    private int marginIconX,marginIconY;

    public Instructions(IBBParentScreen parent){
        super(parent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These two values must be read before the setMarginIcon calls below, or those calls would
        // apply zero margins.
        marginIconX = getResources().getDimension(-24);
        marginIconY = getResources().getDimension(25);
        inst = (ThumbScrollView) findViewById(R.id.instruction_all);
        inst.setThumb(
                getResources().getDrawable("menu/begunok_scroll.png"),
                getResources().getDrawable("menu/line_scroll.png"));
        // The cast requires the scroll view's parent to be a RelativeLayout; the four values are
        // the left, top, right and bottom margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inst.getLayoutParams();
        params.setMargins(
                getResources().getDimension(-23),
                getResources().getDimension(27),
                getResources().getDimension(-26),
                getResources().getDimension(22)
        );
        // Only the six bird icons get margins here; the egg and panda icons keep the margins from
        // the layout.
        setMarginIcon(R.id.intruction_bomb_icon);
        setMarginIcon(R.id.intruction_ice_icon);
        setMarginIcon(R.id.intruction_key_icon);
        setMarginIcon(R.id.intruction_nishtyak_icon);
        setMarginIcon(R.id.intruction_stone_icon);
        setMarginIcon(R.id.intruction_zapadlo_icon);
    }

    private void setMarginIcon(int id) {
        // Each icon must sit in a LinearLayout, or this cast throws ClassCastException; x is used
        // for left and right, y for top and bottom.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(id).getLayoutParams();
        params.setMargins(marginIconX,marginIconY,marginIconX,marginIconY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.instructions;
    }

    @Override
    public TypeScreen getType() {
        return TypeScreen.MENU_INSTRUCTIONS;
    }

    @Override
    protected String getBackground() {
        return AR.BG_INSTUCTIONS;
    }

    @Override
    protected void onLoadResources() {
        super.onLoadResources();
        // The images are set here and not in onCreate, so they follow the load and unload cycle;
        // each id set here is cleared again in onUnloadResources.
        findViewById(R.id.intruction_nishtyak_icon).setBackgroundDrawable(getResources().getDrawable("birds/good/1.png"));
        findViewById(R.id.intruction_zapadlo_icon).setBackgroundDrawable(getResources().getDrawable("birds/random/1.png"));
        findViewById(R.id.intruction_bomb_icon).setBackgroundDrawable(getResources().getDrawable("birds/bomb/1.png"));
        findViewById(R.id.intruction_ice_icon).setBackgroundDrawable(getResources().getDrawable("birds/ice/1.png"));
        findViewById(R.id.intruction_key_icon).setBackgroundDrawable(getResources().getDrawable("birds/key/1.png"));
        findViewById(R.id.intruction_stone_icon).setBackgroundDrawable(getResources().getDrawable("birds/stone/1.png"));
        findViewById(R.id.egg_icon).setBackgroundDrawable(getResources().getDrawable(AR.INSTRUCTION_EGG));
        findViewById(R.id.super_panda_icon).setBackgroundDrawable(getResources().getDrawable("panda/1.png"));
    }

    @Override
    protected void onUnloadResources() {
        super.onUnloadResources();
        findViewById(R.id.intruction_nishtyak_icon).setBackgroundDrawable(null);
        findViewById(R.id.intruction_zapadlo_icon).setBackgroundDrawable(null);
        findViewById(R.id.intruction_bomb_icon).setBackgroundDrawable(null);
        findViewById(R.id.intruction_ice_icon).setBackgroundDrawable(null);
        findViewById(R.id.intruction_key_icon).setBackgroundDrawable(null);
        findViewById(R.id.intruction_stone_icon).setBackgroundDrawable(null);
        findViewById(R.id.egg_icon).setBackgroundDrawable(null);
        findViewById(R.id.super_panda_icon).setBackgroundDrawable(null);
    }

}
