/*
 * Keeps the parent and turns show and hide into calls of the onShow and onHide hooks, so
 * subclasses override the hooks instead. The other lifecycle calls get no-op or false defaults.
 */
package com.zalrevex.utils.screens;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalrevex.utils.andengine.AssetsResources;

/**
 * Base of screens and dialogs. The hooks do nothing here; Back goes to onBack.
 */
public abstract class Screen<TypeScreen> implements IElementScreen {

	protected IParentScreen<TypeScreen> parent;

	protected Screen(IParentScreen<TypeScreen> parent) {
		this.parent = parent;
	}

	public IParentScreen<TypeScreen> getParent() {
		return parent;
	}

	public AssetsResources getResources() {
		// Reads through the parent on each call, so a null parent throws here.
		return parent.getAssetsResources();
	}

	@Override
	public void show() {
		onShow();
	}

	public void hide() {
		onHide();
	}

	protected void onShow() {
	}

	protected void onHide() {
	}

	protected void onBack() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is consumed; every other key returns false as unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
			return true;
		}
		return false;
	}

	@Override
	public boolean isAlwaysInRoot() {
		return false;
	}

	public boolean isAutoAdd() {
		return false;
	}

	public void onStartHide() {
	}

	@Override
	public void onHideDialog() {
	}

	public void free() {
	}

	/**
	 * Fills the host, which is a RelativeLayout.
	 */
	@Override
	public ViewGroup.LayoutParams createLayoutParams() {
		return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
