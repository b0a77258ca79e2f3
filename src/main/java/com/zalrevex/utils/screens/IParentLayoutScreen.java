package com.zalrevex.utils.screens;

public interface IParentLayoutScreen<TypeScreen> extends IParentScreen<TypeScreen> {

	/**
	 * LayoutScreen calls this once its view is inflated.
	 */
	public void onCreateScreen(LayoutScreen<TypeScreen> screen);
}
