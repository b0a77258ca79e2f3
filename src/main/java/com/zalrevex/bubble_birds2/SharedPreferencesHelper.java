package com.zalrevex.bubble_birds2;

import android.content.SharedPreferences;

/**
 * Stars earned per level, by zero-based level index.
 */
public class SharedPreferencesHelper {

	private static final String KEY_STARS = "stars_";

	public static int getStars(int levelIndex, SharedPreferences p) {
		return p.getInt(KEY_STARS + levelIndex, 0);
	}

	/**
	 * Stores the count only when it beats the stored one, and says whether it did.
	 */
	public static boolean confirmStars(int levelIndex, int stars, SharedPreferences p) {
		if (stars <= getStars(levelIndex, p)) {
			return false;
		}
		p.edit().putInt(KEY_STARS + levelIndex, stars).commit();
		return true;
	}
}
