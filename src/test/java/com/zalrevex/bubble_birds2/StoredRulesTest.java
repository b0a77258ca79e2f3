/*
 * Checks rules of stored data: settings missing from the preferences load as defaults, and a
 * level's star count is recorded only when it rises.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredRulesTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(ConstsBirds.NAME_PROPERTIES, Context.MODE_PRIVATE);

	@Test
	public void settingsNotStoredLoadAsDefaults() {
		Settings.setAllowSound(false);
		Settings.setSpeed(Settings.Speed.FAST);
		Settings.setPlayerName("bob");
		// Nothing was written to these preferences, so load replaces the muted sound, FAST speed
		// and name with sound on, NORMAL and an empty name.
		Settings.load(prefs);
		assertTrue(Settings.isAllowSound());
		assertEquals(Settings.Speed.NORMAL, Settings.getSpeed());
		assertEquals("", Settings.getPlayerName());
	}

	@Test
	public void starsAreConfirmedOnlyOnARise() {
		// Level 3 starts at 0 stars, as level 4 shows below, so 2 is a rise and returns true.
		assertTrue(SharedPreferencesHelper.confirmStars(3, 2, prefs));
		// A repeat or fewer stars (a restored level) must not pay the bonus again.
		assertFalse(SharedPreferencesHelper.confirmStars(3, 2, prefs));
		assertFalse(SharedPreferencesHelper.confirmStars(3, 1, prefs));
		assertEquals(2, SharedPreferencesHelper.getStars(3, prefs));
		// 3 beats the kept 2, so it is recorded and confirmed.
		assertTrue(SharedPreferencesHelper.confirmStars(3, 3, prefs));
		assertEquals(3, SharedPreferencesHelper.getStars(3, prefs));
		assertEquals(0, SharedPreferencesHelper.getStars(4, prefs));
	}
}
