/*
 * Turns touches on the game scene into a launch vector for the player's bird and ties the screen's
 * lifecycle to the game. Showing the screen registers the touch listener and resumes the game.
 * Starting to hide it removes the listener and pauses. The back and menu keys both lead to the
 * main menu.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.view.KeyEvent;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.LogBB2;
import com.zalrevex.bubble_birds2.game.GameUpdateHandler;
import com.zalrevex.bubble_birds2.screen.IParentScreenGame;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.screens.AndEngineScreen;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameScreen extends AndEngineScreen<TypeScreen> implements Scene.IOnSceneTouchListener {

    /**
     * Time of the last accepted shot in milliseconds; it is set at construction, so touches in the
     * first 500 ms after the screen is created do not fire.
     */
    private long lastShot;

    public GameScreen(IParentScreenGame parent){
        super(parent);
        lastShot = System.currentTimeMillis();
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        boolean result = false;
            GameUpdateHandler game = getParent().getGame();
            LogBB2.i("Touched (%s,%s)",pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
            float sy = getParent().getZeroY();
            float d = getParent().getWithBird();
            // Touches too close to the launch line are ignored
            if(!(pSceneTouchEvent.getY() > sy - 1.5f*d)){
                // The vector is measured from the screen's horizontal centre and the launch line:
                // on a 480-wide screen, a touch at (300, 600) with sy = 700 gives (60, −100).
                float x = pSceneTouchEvent.getX()-getResources().getScreenWidth()/2;
                float y = pSceneTouchEvent.getY() - sy;
                // A new vector is set only while the current one is zero; otherwise the touch is
                // not consumed.
                if (game.getVectorUserBird().isZero() && game.getVectorUserBird().isZero()) {
                    if(Math.abs(lastShot-System.currentTimeMillis())>500L) {
                        game.setVectorUserBird(x, y);
                        lastShot = System.currentTimeMillis();
                    }
                    // The touch counts as handled even when the 500 ms limit blocked the shot.
                    result = true;
                }
            }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                parent.showScreen(TypeScreen.MAIN_MENU);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onBack() {
        super.onBack();
        parent.showScreen(TypeScreen.MAIN_MENU);
        parent.setFlag(ConstsBirds.INDEX_FLAG_STARTED,false);
    }

    @Override
    public IParentScreenGame getParent() {
        return (IParentScreenGame) super.getParent();
    }

    @Override
    public TypeScreen getType() {
        return TypeScreen.GAME;
    }

    @Override
    protected void onShow() {
        super.onShow();
        getGameScene().setOnSceneTouchListener(this);
        getParent().resumeGame();
    }

    @Override
    public void onStartHide() {
        // This mirrors onShow in reverse: the listener is detached and the game paused before the
        // base class hides the screen.
        getGameScene().setOnSceneTouchListener(null);
        getParent().pauseGame();
        super.onStartHide();
    }

    private Scene getGameScene() {
        return getParent().getEngine().getScene();
    }
}
