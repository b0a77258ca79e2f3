/*
 * Drives the level flow through the UI: the play button, the intro, the difficulty dialog, the
 * level grid, buying a locked level, the panda-star bonus and restarting a level. It uses
 * FlowTestCase helpers such as seed, seedLevel, level, play, shootUp, cell and press, and reads
 * results back from preferences and the game object. Preferences are seeded and committed before
 * start(), so the new activity already sees them.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.views.ButtonGradient;
import com.zalrevex.bubble_birds2.views.PandaSprite;

import org.junit.Test;

public class LevelsTest extends FlowTestCase {

	@Test
	public void playShowsTheIntroThenDifficultyThenTheGridWithoutALevel() {
		start();
		click(R.id.btn_play);
		// The difficulty dialog does not open on the click itself; it appears only after intro()
		// runs.
		assertNull(dialog());
		intro();
		assertEquals(TypeDialog.DIFFICULTY, dialog().getType());
		click(R.id.button_easy);
		idle(200);
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
		assertNull(dialog());
	}

	@Test
	public void easyIsSavedAndSlowsDescentPointsAndPanda() {
		// Two BIRD_01 hang at (4,0) and (5,0), five rows down; the BIRD_01 shot joins them.
		seedLevel(level(5, 1, "0:0:2:0;4:0:1:0;5:0:1:0;")).commit();
		start();
		play(R.id.button_easy);
		assertEquals(TypeScreen.GAME, screen());
		assertEquals(Settings.Speed.SLOW, Settings.getSpeed());
		assertEquals("SLOW", prefs().getString("Speed", null));
		idle(500);
		float before = highness();
		idle(500);
		// Over 0.5 s the field must descend at 0.3 × 0.6 = 0.18 per second, within 0.03.
		assertEquals(0.3f * 0.6f, (highness() - before) / 0.5f, 0.03f);
		shootUp();
		// Three birds pop for 3 points, and easy mode scales them by 0.75: (int) 2.25 = 2.
		assertEquals((int) (3 * 0.75f), game().getScoreLevel());
		activity.firePanda(0);
		PandaSprite panda = (PandaSprite) field(activity, "pandaSprite");
		float y = activity.pixelToMeter(panda.getY());
		activity.movePanda(0.1f);
		// After movePanda(0.1f), the panda's y in metres must drop by vector y × 12 × 0.1 × 0.9.
		assertEquals(panda.vector.getY() * 12 * 0.1f * 0.9f, y - activity.pixelToMeter(panda.getY()), 0.001f);
	}

	@Test
	public void gridShowsStatesAndStarsAndAnOpenLevelStartsFromItsXml() {
		// Only two states are seeded, so the third cell has no state and shows as closed.
		seed().putString("level_stetes", "COMPLITE;OPEN;").putInt("stars_0", 3).commit();
		start();
		play(R.id.button_normal);
		assertEquals("1", field(cell(0), "txt"));
		assertEquals("2", field(cell(1), "txt"));
		assertEquals("", field(cell(2), "txt"));
		assertEquals(activity.getResources().getColor(R.color.level_close_start), ((ButtonGradient) cell(2)).getStartColor());
		assertTrue(stars(cell(0)).sameAs(stars("3")));
		assertTrue(stars(cell(1)).sameAs(stars("0")));
		cell(1).performClick();
		idle(200);
		assertEquals(TypeScreen.GAME, screen());
		// The current level is 0-based, so the second cell gives 1.
		assertEquals(1, game().getCurrentLevel());
		// levels/2.xml: backgroundImage 1; the parsed level keeps its number 2.
		String[] packed = game().getStringLivel().split(";");
		assertEquals("1", packed[0]);
		assertEquals("2", packed[11]);
	}

	@Test
	public void aLockedLevelIsBoughtWithCoinsAndNotWhenShort() {
		seed().putInt("coins", 20).commit();
		start();
		play(R.id.button_normal);
		// With no states seeded, the third cell is not offered for sale and opens no dialog; the
		// second cell is.
		cell(2).performClick();
		idle(200);
		assertNull(dialog());
		cell(1).performClick();
		idle(200);
		assertEquals(TypeDialog.BUY_LEVEL, dialog().getType());
		press("btnYes");
		// The purchase takes 20 − 2 = 18 coins, and the second level's state becomes OPEN.
		assertEquals(2, prefs().getInt("coins", -1));
		assertEquals("OPEN;OPEN;", prefs().getString("level_stetes", null));
		assertEquals(activity.getResources().getColor(R.color.level_start), ((ButtonGradient) cell(1)).getStartColor());
		// A second purchase with only 2 coins left changes neither the coins nor the states.
		activity.showDialog(TypeDialog.BUY_LEVEL, 2);
		idle(200);
		press("btnYes");
		assertEquals(2, prefs().getInt("coins", -1));
		assertEquals("OPEN;OPEN;", prefs().getString("level_stetes", null));
	}

	@Test
	public void threePandaStarsAreSavedAndTheirBonusPaidOnce() {
		start();
		playLevelOne();
		for (int i = 0; i < 3; i++) {
			game().addStarPandaHit();
		}
		// Three panda hits save three stars for level index 0 and pay a 5-coin bonus.
		assertEquals(3, prefs().getInt("stars_0", 0));
		assertEquals(5, prefs().getInt("coins", 0));
		// Message 4 restarts the level, as the restart test shows; the stars earned again on the
		// replay pay nothing more.
		activity.sendMessage(4);
		idle(200);
		for (int i = 0; i < 3; i++) {
			game().addStarPandaHit();
		}
		assertEquals(5, prefs().getInt("coins", 0));
	}

	@Test
	public void restartReloadsTheLevelFromItsXml() {
		// The saved level carries 40 points, which play() restores before the restart clears them.
		seedLevel(level(5, 1, "4:0:1:0;")).putInt("level_score", 40).commit();
		start();
		play(R.id.button_normal);
		assertEquals(40, game().getScoreLevel());
		activity.sendMessage(4);
		idle(200);
		assertEquals(0, game().getScoreLevel());
		assertTrue(game().isStarted());
		// levels/1.xml has five rows, six when mirrored.
		assertTrue(Integer.parseInt(game().getStringLivel().split(";")[2]) >= 5);
	}

	/**
	 * Reads the cell's private star drawable so sameAs can compare it pixel by pixel with the
	 * asset image for a given count.
	 */
	private Bitmap stars(Object cell) {
		return ((BitmapDrawable) field(cell, "nStars")).getBitmap();
	}

	private Bitmap stars(String count) {
		return ((BitmapDrawable) activity.getAssetsResources().getDrawable("menu/buttons/stars_" + count + ".png")).getBitmap();
	}
}
