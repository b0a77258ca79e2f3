package com.zalrevex.utils.screens;

public interface ITypeDialog<TypeScreens> {

	/**
	 * Raw IDialog, so the host can store the result as its own IDialog type.
	 */
	public IDialog createDialog(IParentDialog<? extends ITypeDialog<TypeScreens>, TypeScreens> parent);
}
