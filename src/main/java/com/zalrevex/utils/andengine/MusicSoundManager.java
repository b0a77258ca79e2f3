/*
 * Creates AndEngine sounds and looping music from assets and plays them, gated by one allowSound
 * switch. The parent maps enum keys to asset files; created sounds and enum tracks are cached in
 * EnumMaps, so an enum key must be created before it is played, or playing finds null and stays
 * silent. Only one background track is active, in bgMusic. currentMusic records its enum key, or
 * null when it came from a file name. Switching stops the old track before starting the new one:
 * stopMusic releases file-based tracks but only pauses cached enum tracks.
 */
package com.zalrevex.utils.andengine;

import com.zalrevex.bubble_birds2.LogBB2;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicUtils;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class MusicSoundManager<Musics extends Enum<Musics>, Sounds extends Enum<Sounds>> {

	private IParentSounds<Musics, Sounds> parent;
	private Music bgMusic;

	private EnumMap<Musics, Music> mapMusic;
	private Map<Sounds, Sound> mapSounds;
	private Musics currentMusic;

	/**
	 * Gates both sound effects and music playback.
	 */
	private boolean allowSound = true;

	public MusicSoundManager(IParentSounds<Musics, Sounds> parent,
			Class<Sounds> soundsClass, Class<Musics> musicsClass) {
		this.parent = parent;
		mapSounds = new EnumMap<>(soundsClass);
		mapMusic = new EnumMap<>(musicsClass);
	}

	/**
	 * An IOException propagates and leaves the map unchanged for this key.
	 */
	public Sound createSound(Sounds sound) throws IOException {
		// The newly created sound is stored for this key and returned.
		Sound created = SoundFactory.createSoundFromAsset(parent.getSoundManager(),
				parent.getContext(), parent.getFileSound(sound));
		mapSounds.put(sound, created);
		return created;
	}

	/**
	 * When the file is null or creation fails, null is cached for the key, so later playMusic(key)
	 * plays nothing.
	 */
	public Music createMusic(Musics music) {
		LogBB2.d("Create Music<<<"+music);
		Music tmpMusic = null;
		String file = parent.getFileMusic(music);
		LogBB2.d("Create Music id="+file);

		if (file != null) {
			try {
				LogBB2.memory();
				tmpMusic = MusicFactory.createMusicFromAsset(
						parent.getMusicManager(), parent.getContext(), file);
				if (tmpMusic != null) {
					tmpMusic.setLooping(true);
				}
			} catch (IllegalStateException e) {
				LogBB2.e(e);
			} catch (IOException e) {
				LogBB2.e(e);
			}
		}
		mapMusic.put(music, tmpMusic);
		return tmpMusic;
	}
	/**
	 * Tracks made here are not cached; stopMusic releases them when currentMusic is null.
	 */
	public Music createMusic(String file) throws IOException {
		Music tmpMusic = null;
		
		LogBB2.d("Create Music "+file);

		if (file != null) {
			LogBB2.memory();
			tmpMusic = MusicUtils.createMusic(parent, file);
			if (tmpMusic != null) {
				tmpMusic.setLooping(true);
			}
		}
		return tmpMusic;
	}


	private void changeMusic(Music music){
		stopMusic();
		bgMusic = music;
		playMusic();
	}
	public void playMusic(Musics music) {
		LogBB2.d("Play Music %s", music);
		// currentMusic is updated only after changeMusic, so stopMusic decides between release and
		// pause from the previous track's origin.
		changeMusic(mapMusic.get(music));
		currentMusic = music;
	}

	public void playMusic() {
	
		LogBB2.d("Play Current Music");
		if (bgMusic != null && allowSound) {
			LogBB2.d("Start play Music");
			bgMusic.play();
		}
	}

	public void stopMusic() {
		LogBB2.d("Stop Music");
		// A file-based track (currentMusic null) is stopped if it is playing, and released. An enum
		// track is only paused, because mapMusic keeps it for reuse.
		if(bgMusic != null){
			if(currentMusic == null){
				LogBB2.d("Start stop Music");
				if(bgMusic.isPlaying()){
					bgMusic.stop();
				}
				bgMusic.release();
				bgMusic = null;
			}else{
				pauseMusic();
			}
		}
		bgMusic = null;
	}
	

	public void playSound(Sounds typeSound) {
		Sound sound = mapSounds.get(typeSound);
		if (sound != null && allowSound) {
			sound.play();
		}
	}
	
	
	public void playMusic(String fileName) {
		LogBB2.d("Play music %s", fileName);
		try {
			changeMusic(createMusic(fileName));
			// Marks the new track as file-based, so the next stop releases it instead of pausing
			// it.
			currentMusic = null;
			playMusic();
		} catch (IOException e) {
			LogBB2.e(e);
		}
	}

	/**
	 * Turning sound off pauses but keeps the current track, so turning it back on resumes that
	 * same track.
	 */
	public void setAllowSound(boolean isChecked) {
		LogBB2.i("setAllowSound:"+isChecked);
		allowSound = isChecked;
		if(isChecked){
			playMusic();
		}else{
			pauseMusic(true);
		}
	}

	public void setBGMusic(boolean has) {
		if (has) {
			playMusic();
		} else {
			pauseMusic();
		}
	}

	public void pauseMusic() {
		pauseMusic(false);
	}
	public void pauseMusic(boolean force) {
		LogBB2.d("Pause Music");
		if (bgMusic != null) {
			if (bgMusic.isPlaying()) {
				LogBB2.d("Pause Music %s! allow=%s", currentMusic, allowSound);
				bgMusic.pause();
			}
		}
	}

}
