package com.zalrevex.utils.andengine;

import android.content.Context;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;

/**
 * What MusicSoundManager needs from its owner: the managers and the asset file of each sound.
 */
public interface IParentSounds<Musics, Sounds> {

	public Context getContext();
	public SoundManager getSoundManager();
	public MusicManager getMusicManager();
	public String getFileSound(Sounds sound);
	public String getFileMusic(Musics music);
}
