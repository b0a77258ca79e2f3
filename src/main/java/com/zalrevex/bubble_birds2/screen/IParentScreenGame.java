/*
 * Host contract for the game screen, joining the AndEngine screen parent, IParentGame and
 * IBBParentScreen, plus record, zero-Y, game and getWithBird accessors.
 */
package com.zalrevex.bubble_birds2.screen;

import com.zalrevex.bubble_birds2.game.GameUpdateHandler;
import com.zalrevex.bubble_birds2.game.IParentGame;
import com.zalrevex.utils.screens.IParentScreenAndEngine;

public interface IParentScreenGame extends
        IParentScreenAndEngine<TypeScreen>, IParentGame, IBBParentScreen {

    void addRecord(String pRecord);

    float getZeroY();
    GameUpdateHandler getGame();
    float getWithBird();
}
