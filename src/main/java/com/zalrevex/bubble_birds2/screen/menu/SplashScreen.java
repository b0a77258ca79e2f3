/*
 * Shows the splash layout with a full background image. The image is set when resources load and
 * cleared when they unload, and isAutoAdd returns true.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.BBAssetsResources;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.screens.IScreen;
import com.zalrevex.utils.screens.LayoutScreen;

public class SplashScreen extends LayoutScreen<TypeScreen> implements IScreen<TypeScreen> {
    
    public SplashScreen(final IBBParentScreen parent) {
            super(parent);
    }
    @Override
    protected void onCreate() {
    	super.onCreate();
    }

    @Override
    public int getLayoutId() {
            return R.layout.splashscreen;   
    }

    @Override
    public BBAssetsResources getResources() {
            // The parent's assets are cast to BBAssetsResources so that the game-specific resource
            // getters can be used.
            return (BBAssetsResources) this.parent.getAssetsResources();
    }
    
    @Override
    public TypeScreen getType() {
            return TypeScreen.SPLASHSCREEN;
    }
    
    @Override
    protected void onLoadResources() {
    	super.onLoadResources();
    	getView().setBackgroundDrawable(getResources().getDrawable(AR.BG_SPLASH));
    }
    
    @Override
    protected void onUnloadResources() {
    	super.onUnloadResources();
    	// Clearing the background releases the splash image while the screen's resources are
    	// unloaded.
    	getView().setBackgroundDrawable(null);
    }

	@Override
	public boolean isAutoAdd() {
		return true;
	}

}
