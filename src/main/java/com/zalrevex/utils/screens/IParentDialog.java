/*
 * Shows a dialog by type or instance with arguments, hides the current or a given one, and gives
 * the screen parent.
 */
package com.zalrevex.utils.screens;

public interface IParentDialog<TypeDialog, TypeScreens> {

	public void showDialog(TypeDialog type, Object... args);
	public void showDialog(IDialog<TypeDialog> dialog, Object... args);
	public void hideDilaog();
	public void hideDialog(IDialog<TypeDialog> dialog);
	public IParentDialogScreen<TypeDialog, TypeScreens> getScreenParent();
}
