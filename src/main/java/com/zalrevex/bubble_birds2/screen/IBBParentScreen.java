/*
 * Host contract joining the dialog and layout parent roles for the game's screen and dialog enums,
 * plus access to the game handler.
 */
package com.zalrevex.bubble_birds2.screen;

import com.zalrevex.bubble_birds2.game.GameUpdateHandler;
import com.zalrevex.utils.screens.IParentDialogScreen;
import com.zalrevex.utils.screens.IParentLayoutScreen;

public interface IBBParentScreen extends IParentDialogScreen<TypeDialog, TypeScreen>,
        IParentLayoutScreen<TypeScreen> {

    GameUpdateHandler getGameHandler();
}
