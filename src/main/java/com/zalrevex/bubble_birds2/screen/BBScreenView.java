/*
 * Screen and dialog switcher specialised to TypeScreen and TypeDialog. It keeps screens in an
 * EnumMap keyed by TypeScreen. It also narrows the parent type so that callers can reach
 * IBBParentScreen methods such as getGameHandler.
 */
package com.zalrevex.bubble_birds2.screen;

import com.zalrevex.utils.screens.IScreen;
import com.zalrevex.utils.screens.ScreenDialogView;

import java.util.EnumMap;
import java.util.Map;

public class BBScreenView extends ScreenDialogView<TypeScreen, TypeDialog> {

    public BBScreenView(IBBParentScreen pParentScreen) {
        super(pParentScreen);
    }

    @Override
    protected Map<TypeScreen, IScreen<TypeScreen>> createMapTypes() {
        return new EnumMap<TypeScreen, IScreen<TypeScreen>>(TypeScreen.class);
    }

    @Override
    public void showScreen(TypeScreen pType) {
        super.showScreen(pType);
    }

    /**
     * The cast relies on the parent being the IBBParentScreen that the constructor received.
     */
    @Override
    public IBBParentScreen getScreenParent() {
        return (IBBParentScreen)super.getScreenParent();
    }
}
