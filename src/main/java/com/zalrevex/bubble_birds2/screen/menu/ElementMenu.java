/*
 * Base class for menu pages built from a layout. Subclasses supply the layout, the screen type and
 * a background asset name. This class plays menu music when shown, sends the back action to the
 * main menu, and loads and releases the page background and the shared back button image.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.view.View;
import android.view.ViewGroup;

import com.zalrevex.bubble_birds2.BBAssetsResources;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.sounds.BBMusic;
import com.zalrevex.utils.screens.IScreen;
import com.zalrevex.utils.screens.LayoutScreen;

public abstract class ElementMenu extends LayoutScreen<TypeScreen> implements IScreen<TypeScreen> {

    public ElementMenu(IBBParentScreen parent) {
        super(parent);
    }

    @Override
    protected void onShow() {
        super.onShow();
        parent.playMusic(BBMusic.MENU);
    }

    @Override
    protected void onBack() {
        parent.showScreen(TypeScreen.MAIN_MENU);
    }

    @Override
    public boolean isAlwaysInRoot() {
        return false;
    }



    @Override
    protected void onLoadResources() {
        super.onLoadResources();
        // getBackground is the subclass hook, so each menu page gets its own background image at
        // load time; onUnloadResources clears it again.
        getView().setBackgroundDrawable(getResources().getDrawable(getBackground()));
        View view = findViewById(R.id.btn_back);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(0,0,0,getResources().getDimension(8));
        view.setBackgroundDrawable(getResources().getDrawable("menu/buttons/back_levels.png"));
        // The button calls onBack, so a subclass that overrides onBack also changes what this
        // button does.
        view.setOnClickListener(new OnClickListenerScreen() {
            @Override
            public void onClick(View v) {
                ElementMenu.this.onBack();
            }
        });
    }


    @Override
    protected void onUnloadResources() {
        super.onUnloadResources();
        // Setting the drawables to null drops the views' references to them while the screen is
        // unloaded.
        findViewById(R.id.btn_back).setBackgroundDrawable(null);
        getView().setBackgroundDrawable(null);
    }

    @Override
    public BBAssetsResources getResources() {
        // The cast assumes the parent's assets object is a BBAssetsResources; any other type
        // throws ClassCastException.
        return (BBAssetsResources) parent.getAssetsResources();
    }

    @Override
    public IBBParentScreen getParent() {
        return (IBBParentScreen) super.getParent();
    }

    protected abstract String getBackground();
}
