// Stand-in for the engine: a short sound that plays nothing.
package org.anddev.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}
}
