/*
 * Extends the screen container with dialogs overlaid on it. Showing by type creates the dialog and
 * records it as currentDialog. Then, on the main thread, the dialog gets its arguments, is shown
 * and is added as a child view. While a dialog is current it receives key presses instead of the
 * current screen. Hiding clears currentDialog at once; for dialogs not always in the root, it
 * later removes the view on the main thread and notifies both the dialog's parent screen and the
 * screen parent.
 */
package com.zalrevex.utils.screens;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.zalrevex.bubble_birds2.LogBB2;

public abstract class ScreenDialogView<TypeScreens, TypeDialog extends ITypeDialog<TypeScreens>> extends ScreenView<TypeScreens> implements IParentDialog<TypeDialog, TypeScreens>{

    private IParentDialogScreen<TypeDialog, TypeScreens> mParent;

    public ScreenDialogView(IParentDialogScreen<TypeDialog, TypeScreens> parentScreen) {
        super(parentScreen);
        mParent = parentScreen;
    }

    /**
     * Only showDialog(type, ...) sets this; the overload taking an IDialog does not make that
     * dialog current.
     */
    private IDialog<TypeDialog> currentDialog;

    public void updateCoins(){
        if(currentDialog != null){
            currentDialog.onUpdateCoins();
        }
    }

    @Override
    public void showDialog(TypeDialog type, final Object... args) {
        LogBB2.d("Show Dialog %s", type);
        currentDialog = type.createDialog(this);

        showDialog(currentDialog, args);
    }

    @Override
    public void showDialog(final IDialog<TypeDialog> dialog, final Object... args) {
        // An always-in-root dialog that is already attached is skipped entirely, so it gets
        // neither the new arguments nor another show call.
        if(!dialog.isAlwaysInRoot() || dialog.getView().getParent() == null) {
            Handler mainHandler = new Handler(getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogBB2.d("Add Dialog %s",dialog.getType());
                    View view = dialog.getView();
                    // Arguments are set before show and before the view is attached.
                    dialog.onSetParameters(args);
                    dialog.show();
                    addView(view, dialog.createLayoutParams());
                }
            });
        }
    }
    @Override
    public boolean onKeyDownCurrent(int keyCode, KeyEvent event) {
        return currentDialog != null ? currentDialog.onKeyDown(keyCode, event) : super.onKeyDownCurrent(keyCode, event);
    }

    @Override
    public void hideDilaog(){
        if(currentDialog != null) {
            LogBB2.d("Hide Dialog %s", currentDialog.getType());
            IDialog<TypeDialog> dialog = currentDialog;
            currentDialog = null;
            hideDialog(dialog);
        }
    }

    @Override
    public void hideDialog(final IDialog<TypeDialog> dialog) {
        if(currentDialog == dialog) currentDialog = null;
        // Always-in-root dialogs stay attached and no hide callbacks are sent for them.
        if(!dialog.isAlwaysInRoot()) {
            Handler mainHandler = new Handler(getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogBB2.d("Remove BBScreen %s", dialog.getType());
                    removeView(dialog.getView());
                    dialog.getParentScreen().onHideDialog();
                    getScreenParent().onHideDialog(dialog);
                    System.gc();
                }
            });
        }
    }

    @Override
    public IParentDialogScreen<TypeDialog, TypeScreens> getScreenParent() {
        return mParent;
    }
}
