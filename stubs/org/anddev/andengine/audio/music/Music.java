// Stand-in for the engine: music that plays nothing but keeps its playing, looping and released state.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping, mReleased;

	Music() {
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
