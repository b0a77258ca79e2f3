/*
 * A RelativeLayout that holds one screen per type and switches among them. Screens are registered
 * in a subclass-supplied map through addScreen or addSplashScreen; a splash or auto-add screen
 * becomes current at once. showScreen ignores the current type, tells the old screen it is
 * starting to hide, then runs show, which notifies the parent, shows the new screen, hides the old
 * one and makes the new one current. Screens not always in the root are added and removed on the
 * main looper; always-in-root screens stay attached.
 */
package com.zalrevex.utils.screens;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrevex.bubble_birds2.LogBB2;

import java.util.Map;

public abstract class ScreenView<TypeScreens> extends RelativeLayout {

    private IParentScreen<TypeScreens> parentScreen;
    private IScreen<TypeScreens> currentScreen;
    private Map<TypeScreens, IScreen<TypeScreens>> screens;

    protected abstract Map<TypeScreens, IScreen<TypeScreens>> createMapTypes() ;

    public ScreenView(IParentScreen<TypeScreens> parentScreen) {
        super(parentScreen.getContext());
        this.parentScreen = parentScreen;
        // createMapTypes runs during the superclass constructor call, before the subclass's own
        // field initializers, so it cannot rely on those fields.
        screens = createMapTypes();
    }

    

    public void addScreen(IScreen<TypeScreens> screen){
        screens.put(screen.getType(), screen);
        if(screen.isAutoAdd()) {
            addView(screen.getView(), screen.createLayoutParams());
            // Each auto-add screen replaces the current one, so the last added wins.
            currentScreen = screen;
        }
    }

    public boolean onKeyDownCurrent(int keyCode, KeyEvent event) {
        // A current screen must exist, set by an auto-add screen or addSplashScreen; otherwise
        // this and showScreen fail on null.
        return currentScreen.onKeyDown(keyCode, event);
    }

    public void showScreen(final TypeScreens type) {
        // Types are compared by reference, which for enum types is identity.
        if(type != currentScreen.getType()) {
            LogBB2.d("Show BBScreen %s", type);

            currentScreen.onStartHide();
            final IScreen<TypeScreens> screen = screens.get(type);
            if (!screen.isAlwaysInRoot() || screen.getView().getParent() == null) {
                Handler mainHandler = new Handler(getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogBB2.d("Add BBScreen %s", screen.getType());
                        View view = screen.getView();
                        show(screen);
                        // An always-in-root view may already be attached; it is then brought to
                        // the front instead of being added twice.
                        if (view.getParent() == null) {
                            addView(view, screen.createLayoutParams());
                        }else{
                            view.bringToFront();
                        }
                    }
                });
            } else {
                show(screen);
            }
        }
    }

    protected void show(IScreen<TypeScreens> screen) {
        // The parent hears onHideScreen for the old screen before the new one shows. The old type
        // is read before currentScreen is replaced, so hideScreen targets the previous screen.
        parentScreen.onHideScreen(currentScreen);
        screen.show();
        parentScreen.onShowScreen(screen);
        final TypeScreens oldType = currentScreen.getType();
        hideScreen(oldType);
        currentScreen = screen;
    }

    protected void hide(IScreen<TypeScreens> screen) {
        screen.hide();
        System.gc();
    }

    protected void hideScreen(TypeScreens type) {
        LogBB2.d("Hide BBScreen %s", type);
        final IScreen<TypeScreens> screen = screens.get(type);
        // Removal and hide are posted together for detachable screens; always-in-root screens are
        // hidden right away and stay attached.
        if(!screen.isAlwaysInRoot()) {
            Handler mainHandler = new Handler(getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogBB2.d("Remove BBScreen %s", screen.getType());
                    ScreenView.this.removeView(screen.getView());
                    hide(screen);
                }
            });
        }else{
            hide(screen);
        }
    }

    public void addSplashScreen(IScreen<TypeScreens> screen){
        screens.put(screen.getType(), screen);

        LogBB2.d("Add BBScreen %s", screen.getType());

        addView(screen.getView(), screen.createLayoutParams());
        currentScreen = screen;

        screen.show();
    }

    /**
     * Frees every registered screen, whether or not its view is attached.
     */
    public void free(){
        for (IScreen<TypeScreens> screen: screens.values()) {
            screen.free();
        }
    }

    public IScreen<TypeScreens> getCurrentScreen() {
        return currentScreen;
    }
}
