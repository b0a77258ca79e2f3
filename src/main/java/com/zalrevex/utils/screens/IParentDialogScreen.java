package com.zalrevex.utils.screens;

public interface IParentDialogScreen<TypeDialog, TypeScreens> extends IParentScreen<TypeScreens> {

	public void showDialog(TypeDialog type, Object... args);
	/**
	 * Called after the dialog's view is removed.
	 */
	public void onHideDialog(IDialog<TypeDialog> dialog);
}
