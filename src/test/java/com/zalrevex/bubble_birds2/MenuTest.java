/*
 * Exercises the main menu and its screens: the sound toggle, the scoreboard, the about links, the
 * instruction icons, music switching, the options screen, resetting scores and the ad helpers. The
 * three-argument field helper reads private fields by reflection from an explicitly named class.
 * That reaches fields declared on a superclass, such as the question popup's btnYes, and static
 * fields when the owner is null. Scores go into the static BBScores table before the screen that
 * shows them opens.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.optimizer.android.adhandler.AdHandlerData;
import com.zalrevex.bubble_birds2.highscores.BBScores;
import com.zalrevex.bubble_birds2.popup.BBPopupQuestion;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.andengine.MusicSoundManager;
import com.zalrevex.utils.highscore.Scores;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;

import java.lang.reflect.Field;

public class MenuTest extends GameTestCase {

	/**
	 * getDeclaredField sees only fields declared on the given class itself, so the caller names
	 * that class; any reflection failure fails the test as an AssertionError.
	 */
	private static Object field(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The background track the sound manager holds now. */
	private Music track() {
		// The object in this field changes whenever a screen switches music, so each call returns
		// the current track.
		return (Music) field(MusicSoundManager.class, activity.getMusicSoundManager(), "bgMusic");
	}

	private String cell(TableLayout table, int row, int column) {
		// Column 0 holds the rank text, column 1 the name and column 2 the score.
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
	}

	private void showScreen(TypeScreen type) {
		activity.showScreen(type);
		idle(100);
		assertEquals(type, screen());
	}

	@Test
	public void soundButtonTurnsSoundOffSavesItAndANewStartRestoresIt() {
		start();
		assertTrue(track().isPlaying());
		click(R.id.btn_sound);
		assertFalse(activity.getFlag(2));
		assertFalse(track().isPlaying());
		assertFalse(prefs().getBoolean(ConstsBirds.PROPERTY_ALLOW_SOUND, true));
		// The sound-off choice survives only in preferences once the activity is destroyed.
		controller.pause().stop().destroy();
		// A new process starts with the default (sound on) until the settings load.
		Settings.setAllowSound(true);
		start();
		// Once the new activity loads its settings, sound is off again and the menu track stays
		// silent.
		assertFalse(activity.getFlag(2));
		assertFalse(track().isPlaying());
	}

	@Test
	public void scoreboardListsScoresInOrderPaddedToFifteenRows() {
		start();
		// Scores are added out of order; the table shows Bob's 500 before Ann's 300.
		BBScores.getHignScores().add("Ann", 300);
		BBScores.getHignScores().add("Bob", 500);
		click(R.id.btn_scoreboard);
		intro();
		assertEquals(TypeScreen.MENU_SCOREBOARD, screen());
		TableLayout table = view(R.id.table_scoreboard);
		// The table always has 15 rows; unused rows show "..." and 0, with ranks written as "n. ".
		assertEquals(15, table.getChildCount());
		assertEquals("1. ", cell(table, 0, 0));
		assertEquals("Bob", cell(table, 0, 1));
		assertEquals("500", cell(table, 0, 2));
		assertEquals("Ann", cell(table, 1, 1));
		assertEquals("300", cell(table, 1, 2));
		assertEquals("15. ", cell(table, 14, 0));
		assertEquals("...", cell(table, 14, 1));
		assertEquals("0", cell(table, 14, 2));
	}

	@Test
	public void aboutLinksOpenTheirUris() {
		start();
		click(R.id.btn_about);
		assertEquals(TypeScreen.MENU_ABOUT, screen());
		click(R.id.link_alfa);
		// getNextStartedActivity removes each intent as it returns it, so each click is checked
		// against its own intent.
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.studio.example", web.getDataString());
		click(R.id.link_suppord);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto:support@studio.example", mail.getDataString());
	}

	@Test
	public void instructionsShowTheirIcons() {
		start();
		click(R.id.btn_instructions);
		assertEquals(TypeScreen.MENU_INSTRUCTIONS, screen());
		int[] icons = { R.id.intruction_nishtyak_icon, R.id.intruction_zapadlo_icon, R.id.intruction_bomb_icon,
				R.id.intruction_ice_icon, R.id.intruction_key_icon, R.id.intruction_stone_icon, R.id.egg_icon,
				R.id.super_panda_icon };
		for (int id : icons) {
			// The resource entry name serves as the failure message, so it identifies the icon
			// that has no background.
			assertNotNull(activity.getResources().getResourceEntryName(id), view(id).getBackground());
		}
	}

	@Test
	public void menuTrackThenLevelTrackAndNoMusicWhileSoundIsOff() {
		start();
		Music menu = track();
		assertTrue(menu.isPlaying());
		// Starting a level replaces the menu track with a new level track and stops the menu one.
		activity.playLevel(0);
		idle(200);
		Music level = track();
		assertNotSame(menu, level);
		assertTrue(level.isPlaying());
		assertFalse(menu.isPlaying());

		key(KeyEvent.KEYCODE_MENU);
		assertTrue(menu.isPlaying());
		// With sound off, the next level still gets its own track, but that track is not played.
		click(R.id.btn_sound);
		assertFalse(menu.isPlaying());
		activity.playLevel(1);
		idle(200);
		assertNotSame(level, track());
		assertFalse(track().isPlaying());
		// The silent level track is released, not only dropped, when the menu track replaces it.
		Music silent = track();
		key(KeyEvent.KEYCODE_MENU);
		// mReleased is the Music field that release() sets, so this proves the silent track was
		// released.
		assertTrue((Boolean) field(Music.class, silent, "mReleased"));
	}

	@Test
	public void optionsScreenTogglesSoundSetsSpeedAndOffersClearingScores() {
		start();
		showScreen(TypeScreen.MENU_OPTIONS);
		click(R.id.check_sound);
		assertFalse(activity.getFlag(2));
		click(R.id.check_speed_fast);
		assertEquals(Settings.Speed.FAST, Settings.getSpeed());
		// The speed choice is saved as the enum name under the speed key.
		assertEquals("FAST", prefs().getString(ConstsBirds.PROPERTY_NAME_SPEED, null));
		click(R.id.btn_reset_score);
		assertEquals(TypeDialog.RESET_SCORE, dialog().getType());
	}

	@Test
	public void resetScoresYesEmptiesTheTableAndSavesIt() {
		start();
		BBScores.getHignScores().add("Bob", 500);
		showScreen(TypeScreen.MENU_OPTIONS);
		click(R.id.btn_reset_score);
		((View) field(BBPopupQuestion.class, dialog(), "btnYes")).performClick();
		idle(100);
		assertEquals(15, BBScores.getHignScores().size());
		assertEquals(0, BBScores.getHignScores().getScores().get(0).getScore());
		// A fresh Scores loaded from preferences checks that the reset was saved, not just applied
		// in memory: 15 padding entries named "..." with 0.
		Scores saved = new Scores(BBScores.MAX_SCORES, ConstsBirds.PROPERTY_SCORE);
		saved.load(prefs());
		assertEquals(15, saved.size());
		assertEquals("...", saved.getScores().get(0).getName());
		assertEquals(0, saved.getScores().get(0).getScore());
	}

	@Test
	public void adBannerGoesIntoItsContainerAndTheReadyInterstitialIsShown() {
		start();
		AdBaner.init(activity, "alfa_android", "android", "key");
		RelativeLayout parent = new RelativeLayout(activity);
		RelativeLayout container = new RelativeLayout(activity);
		container.setVisibility(View.GONE);
		parent.addView(container, new RelativeLayout.LayoutParams(100, 50));
		AdBaner.showBanner(activity, container);
		// The second call adds no second banner; the container gets one child, becomes visible and
		// is placed at the bottom centre of its parent.
		AdBaner.showBanner(activity, container);
		assertEquals(1, container.getChildCount());
		assertEquals(View.VISIBLE, container.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) container.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		// The stand-in reports the interstitial ready; AdBaner's handler then asks to show it.
		int shown = (Integer) field(AdHandlerData.class, null, "sInterstitialShowRequests");
		AdBaner.showPopup(activity);
		idle(10);
		assertEquals(shown + 1, field(AdHandlerData.class, null, "sInterstitialShowRequests"));
	}
}
