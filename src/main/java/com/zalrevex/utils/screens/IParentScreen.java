/*
 * Host services for screens: context, inflater, assets, music and sound by key or file, screen
 * navigation, a UI-thread runner, flags and messages. ScreenView calls onHideScreen for the
 * outgoing screen before the new one shows, and onShowScreen after it shows.
 */
package com.zalrevex.utils.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.zalrevex.utils.andengine.AssetsResources;
import com.zalrevex.utils.andengine.MusicSoundManager;

public interface IParentScreen<TypeScreen> {

	public Context getContext();
	public void finish();
	public LayoutInflater getLayoutInflater();
	public void playSoundClick();
	public AssetsResources getAssetsResources() ;

    public void showScreen(TypeScreen type);


    public void playMusic(Object type);
	public void playMusic(String music);
	public void playSound(Object type);
	public void stopMusic();
	public MusicSoundManager<?, ?> getMusicSoundManager();


    public void runTimerOnUiThread(Runnable runnable);

    public void resetPoints();

    public void setFlag(int flag, boolean b);
    public boolean getFlag(int flag);

    public void setPausedByPopup(boolean paused);

    public void sendMessage(int messageId, Object... parameters);

    public InputMethodManager getInputMethodManager();

    public void onShowScreen(IScreen<TypeScreen> screen);

    void onHideScreen(IScreen<TypeScreen> screen);
}
