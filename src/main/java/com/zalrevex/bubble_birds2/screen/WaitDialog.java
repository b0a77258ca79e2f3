/*
 * A dialog drawn from the R.layout.wait layout. It is built on the screen view's parent screen. At
 * construction it records whichever screen is current and reports it as its parent screen.
 */
package com.zalrevex.bubble_birds2.screen;

import com.zalrevex.bubble_birds2.R;
import com.zalrevex.utils.screens.IDialog;
import com.zalrevex.utils.screens.IElementScreen;
import com.zalrevex.utils.screens.LayoutScreen;

public class WaitDialog extends LayoutScreen<TypeScreen> implements IDialog<TypeDialog> {
    private static final TypeDialog WAIT = null;
    private IElementScreen mParentScreen;

    public WaitDialog(BBScreenView pParent) {
        super(pParent.getScreenParent());
        // This is captured once, so getParentScreen keeps returning the screen that was showing
        // when the dialog was created, even if the current screen changes afterwards.
        mParentScreen = pParent.getCurrentScreen();
    }

    @Override
    public TypeDialog getType() {
        return WAIT;
    }

    @Override
    public void onUpdateCoins() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.wait;
    }

    @Override
    public IElementScreen getParentScreen() {
        return mParentScreen;
    }

    @Override
    public void onSetParameters(Object... pArgs) {

    }
}
