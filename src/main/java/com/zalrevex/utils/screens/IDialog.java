/*
 * A screen element shown as a dialog, with its own dialog type, a parent screen, coin updates and
 * arguments set before showing.
 */
package com.zalrevex.utils.screens;

public interface IDialog<TypeDialog> extends IElementScreen{

	@Override
	public TypeDialog getType();
	public  void onUpdateCoins();
	public IElementScreen getParentScreen();
	public void onSetParameters(Object... args);
	
}
