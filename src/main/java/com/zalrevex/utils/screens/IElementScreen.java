/*
 * Contract the host uses to place an element's view and to route keys and dialog hiding to it.
 */
package com.zalrevex.utils.screens;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * What screens and dialogs share.
 */
public interface IElementScreen {

	public Object getType();
	public View getView();
	public ViewGroup.LayoutParams createLayoutParams();
	public boolean isAlwaysInRoot();
	public void show();
	/**
	 * True means the key was consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event);
	public void onHideDialog();
}
