/*
 * Covers the activity lifecycle: which resolution is picked, what a pause saves and shows, what a
 * new start restores, and how the back and menu keys act. restart() tears the Robolectric
 * controller down through pause, stop and destroy, then start() builds a new activity. Between two
 * runs, the level therefore comes back from what the pause saved to preferences. The tests compare
 * game state with the saved preference values and with screen and dialog types.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.zalrevex.bubble_birds2.resolutions.BBResolution;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class LifecycleTest extends GameTestCase {

	/** Starts level number (0-based) through the program and waits until it shows. */
	private void play(int number) {
		activity.playLevel(number);
		idle(200);
		assertEquals(TypeScreen.GAME, screen());
	}

	private void restart() {
		// The calls follow Android's lifecycle order; pause is the step that saves the running
		// level.
		controller.pause().stop().destroy();
		start();
	}

	// 540x960 pixels: its own folder is missing, so the nearest existing ratio (480x800) is used.
	@Test
	@Config(qualifiers = "w360dp-h640dp-hdpi")
	public void picksAnExistingResolutionAndScalesBitmapsAndDimensions() {
		start();
		assertSame(BBResolution.R480x800, activity.getAssetsResources().getResolution());
		click(R.id.btn_about);
		assertEquals(TypeScreen.MENU_ABOUT, screen());
		// values.properties: -5.x=90, 7.y=420, -3.x=300, 1.y=60; x scales by 540/480, y by 960/800.
		ViewGroup.MarginLayoutParams link = (ViewGroup.MarginLayoutParams) view(R.id.link_alfa).getLayoutParams();
		// 90 × 1.125 = 101.25 truncates to 101, and 420 × 1.2 = 504.
		assertEquals(101, link.leftMargin);
		assertEquals(504, link.topMargin);
		// 300 × 1.125 = 337.5 truncates to 337, and 60 × 1.2 = 72.
		assertEquals(337, link.width);
		assertEquals(72, link.height);
		BitmapDrawable background = (BitmapDrawable) activity.screens.getCurrentScreen().getView().getBackground();
		// The screen background is scaled to the full 540 × 960 display.
		assertEquals(540, background.getBitmap().getWidth());
		assertEquals(960, background.getBitmap().getHeight());
	}

	@Test
	public void pauseInALevelSavesItAndShowsTheWaitOverlayUntilTheNextUpdate() {
		start();
		play(2);
		// Pausing adds one view, the wait overlay, to the screens container; resuming and the next
		// update remove it again.
		int views = activity.screens.getChildCount();
		controller.pause();
		idle(100);
		assertEquals(views + 1, activity.screens.getChildCount());
		// A pause during a level stores a flag, the packed level string, its number, and the
		// current and next bird types.
		assertTrue(prefs().getBoolean("level_new_version_stored", false));
		assertNotEquals("", prefs().getString(ConstsBirds.PROPERTY_LEVEL, ""));
		assertEquals(game().getStringLivel(), prefs().getString(ConstsBirds.PROPERTY_LEVEL, ""));
		assertEquals(2, prefs().getInt(ConstsBirds.PROPERTY_NUMBER_LEVEL, -1));
		assertEquals(game().getTypeUser().toString(), prefs().getString(ConstsBirds.PROPERTY_USER_BIRD, ""));
		assertEquals(game().getTypeNext().toString(), prefs().getString(ConstsBirds.PROPERTY_NEXT_USERBIRD, ""));
		controller.resume();
		idle(100);
		assertEquals(views, activity.screens.getChildCount());
	}

	@Test
	public void aNewStartRestoresTheSavedLevelAndPlayReturnsToIt() {
		start();
		play(2);
		// These values are captured before the restart so they can be compared with what the new
		// activity restores.
		String level = game().getStringLivel();
		String next = game().getTypeNext().toString();
		restart();
		assertTrue(game().isStarted());
		assertEquals(2, game().getCurrentLevel());
		assertEquals(level, game().getStringLivel());
		assertEquals(next, game().getTypeNext().toString());
		click(R.id.btn_play);
		intro();
		assertEquals(TypeDialog.DIFFICULTY, dialog().getType());
		click(R.id.button_normal);
		assertEquals(TypeScreen.GAME, screen());
		// The field has descended since; the rest of the level is the same.
		assertEquals(withoutHeight(level), withoutHeight(game().getStringLivel()));
	}

	/**
	 * The split limit of 5 keeps everything after the fourth ';' as one field, and only field 3 is
	 * blanked. For example, "a;b;c;d;e;f" becomes "a;b;c;;e;f".
	 */
	private static String withoutHeight(String packed) {
		String[] fields = packed.split(";", 5);
		fields[3] = "";
		return String.join(";", fields);
	}

	@Test
	public void backAndMenuKeys() {
		start();
		click(R.id.btn_instructions);
		assertEquals(TypeScreen.MENU_INSTRUCTIONS, screen());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(TypeScreen.MAIN_MENU, screen());

		play(0);
		// The menu key returns to the main menu but keeps the level started, while the back key
		// below abandons it.
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(TypeScreen.MAIN_MENU, screen());
		assertTrue(game().isStarted());

		play(1);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(TypeScreen.MAIN_MENU, screen());
		assertFalse(game().isStarted());
		// An abandoned level is not saved on pause.
		controller.pause();
		// After the back key, the saved level string is empty rather than absent.
		assertEquals("", prefs().getString(ConstsBirds.PROPERTY_LEVEL, null));
	}
}
