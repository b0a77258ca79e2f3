/*
 * Narrows getType to the screen type and adds auto-adding, hiding and freeing calls.
 */
package com.zalrevex.utils.screens;

public interface IScreen<TypeScreen> extends IElementScreen {

	@Override
	public TypeScreen getType();
	public boolean isAutoAdd();
	public void onStartHide();
	public void hide();
	public void free();
}
