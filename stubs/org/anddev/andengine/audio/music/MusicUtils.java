// Stand-in for the engine's audio: creates music from an asset for the game activity passed as parent.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MusicUtils {
	/** pParent is the game activity (the project's sound parent). */
	public static Music createMusic(final Object pParent, final String pAssetPath) throws IOException {
		return MusicFactory.createMusicFromAsset(((BaseGameActivity) pParent).getMusicManager(), (Context) pParent, pAssetPath);
	}
}
