/*
 * Follows the dialogs that end or interrupt a level: level complete, game win, name entry for a
 * high score, game lost, new game, buy life, level lost and both shops. Most tests seed a packed
 * level through seedLevel along with points and a level score, then start and choose normal
 * difficulty, so the game resumes that saved level. LOST_LEVEL is lost on the first update, which
 * makes the end-of-game path run without any shooting. Results are read from dialog fields, saved
 * preferences and the static high-score table.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.highscores.BBScores;
import com.zalrevex.bubble_birds2.popup.birds.ShopPopup;
import com.zalrevex.bubble_birds2.popup.birds.ShopPopup2;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

import org.junit.Test;

public class PopupsTest extends FlowTestCase {

	/** A saved level that already crosses the deadline, so it is lost on the first update. */
	private static final String LOST_LEVEL = level(20, 1, "4:0:1:0;");

	@Test
	public void completingALevelOpensTheNextThenShowsThePopupTheShopAndTheGrid() {
		start();
		playLevelOne();
		// levels/1.xml puts the key alone in the bottom row, right above the nest.
		shootUp();
		assertEquals(TypeDialog.LEVEL_COMPLITE, dialog().getType());
		// Completing level 1 saves it as complete and opens level 2.
		assertEquals("COMPLITE;OPEN;", prefs().getString("level_stetes", null));
		assertFalse(game().isStarted());
		// OK leads on to the shop, and back from the shop goes to the level grid.
		press("btnOk");
		assertEquals(TypeDialog.SHOP, dialog().getType());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
	}

	@Test
	public void levelCompleteTotalCountsTheLevelScoreOnce() {
		// The key hangs right above the nest.
		completeLevel(30, "4:0:9:0;", "30", "100");
		// The activity is torn down so the second run starts from freshly seeded preferences.
		controller.pause().stop().destroy();
		// Three colour-1 birds pop and the key falls with the colour-2 bird under them.
		completeLevel(0, "0:0:0:0;4:0:1:0;5:0:1:0;5:1:9:0;6:1:2:0;", "13", "83");
	}

	/** Plays a saved level over 70 points with one shot up, then checks the popup and the saved points. */
	private void completeLevel(int levelScore, String birds, String score, String total) {
		seedLevel(level(5, 1, birds)).putInt("level_score", levelScore).putInt("points", 70).commit();
		start();
		play(R.id.button_normal);
		shootUp();
		assertEquals(TypeDialog.LEVEL_COMPLITE, dialog().getType());
		assertEquals(score, ((TextView) field(dialog(), "txtScore")).getText().toString());
		assertEquals(total, ((TextView) field(dialog(), "txtTotal")).getText().toString());
		// The total shown in the popup is the value saved under the points key.
		assertEquals(total, "" + prefs().getInt("points", -1));
	}

	@Test
	public void enterInTheNameEntryRecordsTheScoreOnce() {
		// The recorded score should be 50 + 20 = 70, points plus level score.
		seedLevel(LOST_LEVEL).putInt("points", 50).putInt("level_score", 20).commit();
		start();
		play(R.id.button_normal);
		idle(200);
		// Typing 'a' and then deleting it leaves the name empty, so Enter records nothing and the
		// dialog stays.
		key(KeyEvent.KEYCODE_A);
		key(KeyEvent.KEYCODE_DEL);
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(TypeDialog.ADD_SCORE, dialog().getType());
		assertEquals(0, prefs().getInt("BBScores_count", 0));
		// With a name, Enter records 70 once; the second table entry is still padding.
		key(KeyEvent.KEYCODE_A);
		key(KeyEvent.KEYCODE_ENTER);
		assertEquals(70, BBScores.getHignScores().getScores().get(0).getScore());
		assertEquals("...", BBScores.getHignScores().getScores().get(1).getName());
	}

	@Test
	public void losingWithoutAHighScoreResetsPointsAndShowsTheGrid() {
		// Fifteen saved scores of 1000 fill the table, so 50 does not qualify and no name entry is
		// shown.
		SharedPreferences.Editor seed = seedLevel(LOST_LEVEL).putInt("points", 50).putInt("BBScores_count", 15);
		for (int i = 0; i < 15; i++) {
			seed.putString("BBScores_name_" + i, "top").putInt("BBScores_score_" + i, 1000);
		}
		seed.commit();
		start();
		play(R.id.button_normal);
		idle(200);
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
		assertNull(dialog());
		assertEquals(0, prefs().getInt("points", -1));
		assertFalse(game().isStarted());
	}

	@Test
	public void losingWithAHighScoreAsksANameAndOkRecordsIt() {
		seedLevel(LOST_LEVEL).putInt("points", 50).commit();
		start();
		play(R.id.button_normal);
		idle(200);
		assertEquals(TypeDialog.ADD_SCORE, dialog().getType());
		View ok = (View) field(dialog(), "btnOk");
		// OK stays disabled until the name field holds text.
		assertFalse(ok.isEnabled());
		// A soft keyboard commits text and sends no key events.
		((EditText) field(dialog(), "editName")).onCreateInputConnection(new EditorInfo()).commitText("a", 1);
		assertTrue(ok.isEnabled());
		press("btnOk");
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
		assertEquals("a", BBScores.getHignScores().getScores().get(0).getName());
		// Only points are seeded here, so the saved score is 50; the name is also kept under "Name
		// Player".
		assertEquals(50, prefs().getInt("BBScores_score_0", 0));
		assertEquals("a", prefs().getString("Name Player", null));
		assertEquals(0, prefs().getInt("points", -1));
	}

	@Test
	public void completingLevel52WinsTheGameWithoutResettingPoints() {
		// Fifty-one completed states plus an OPEN state leave level 52 playable; number_level 51
		// is its 0-based index.
		StringBuilder states = new StringBuilder();
		for (int i = 0; i < 51; i++) {
			states.append("COMPLITE;");
		}
		// The key hangs right above the nest.
		seedLevel(level(5, 52, "4:0:9:0;")).putInt("number_level", 51).putInt("level_score", 30).putInt("points", 70)
				.putString("level_stetes", states + "OPEN;").commit();
		start();
		play(R.id.button_normal);
		shootUp();
		assertEquals(TypeDialog.GAME_WIN, dialog().getType());
		// 70 saved points plus a level score of 30 give 100, and the win keeps that total in
		// preferences.
		assertEquals(100, game().getTotalScore());
		press("btnOk");
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
		assertNull(dialog());
		assertEquals(100, prefs().getInt("points", -1));
	}

	@Test
	public void yesOnGameLostAndNewGameStartsANewGame() {
		seed().putString("level_stetes", "COMPLITE;OPEN;").putInt("points", 200).commit();
		start();
		activity.showDialog(TypeDialog.GAME_LOST);
		idle(100);
		// No keeps the points; Yes below resets them to 0 and leaves only the first level open.
		press("btnNo");
		assertEquals(200, prefs().getInt("points", -1));
		activity.showDialog(TypeDialog.GAME_LOST);
		idle(100);
		press("btnYes");
		assertEquals(0, prefs().getInt("points", -1));
		assertEquals("OPEN;", prefs().getString("level_stetes", null));
		// Setting points to 9 makes the reset done by NEW_GAME observable.
		game().setPoints(9);
		activity.showDialog(TypeDialog.NEW_GAME);
		idle(100);
		press("btnYes");
		assertEquals(0, prefs().getInt("points", -1));
	}

	@Test
	public void levelLostBuyLifeAndSecondShopActAsCoded() {
		seed().putInt("coins", 30).commit();
		start();
		activity.showDialog(TypeDialog.BUY_LIVE);
		idle(100);
		// Yes on buy-life closes the dialog and the coins stay at 30.
		press("btnYes");
		assertNull(dialog());
		assertEquals(30, game().getCoins());
		activity.showDialog(TypeDialog.SHOP2);
		idle(100);
		assertTrue(dialog() instanceof ShopPopup2);
		// Leaving the second shop opens the first.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(dialog() instanceof ShopPopup);
		key(KeyEvent.KEYCODE_BACK);
		activity.showDialog(TypeDialog.LEVEL_LOST);
		idle(100);
		assertEquals(TypeDialog.LEVEL_LOST, dialog().getType());
		// No on level lost returns to the level grid.
		press("btnNo");
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
	}
}
