/*
 * Checks the order, capacity and loading of the Scores table, read back through table as
 * name-score pairs.
 */
package com.zalrevex.utils.highscore;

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
public class ScoresTest {

	@Test
	public void highestFirstEqualScoresAfterOlderOnes() {
		Scores scores = new Scores(5, "t");
		scores.add("a", 5);
		scores.add("b", 9);
		scores.add("c", 5);
		scores.add("d", 7);
		// c ties a at 5 but was added later, so it goes after a.
		assertEquals("b9 d7 a5 c5", table(scores));
	}

	@Test
	public void fullTableKeepsTheBestAndTakesOnlyABetterScore() {
		Scores scores = new Scores(2, "t");
		assertTrue(scores.canAdd(0));
		scores.add("a", 3);
		scores.add("b", 8);
		// A full table takes only a score above its lowest, 3, so a tie is refused.
		assertFalse(scores.canAdd(3));
		assertTrue(scores.canAdd(4));
		scores.add("c", 4);
		scores.add("d", 1);
		// c4 pushed out a3, and d1 is below both kept scores.
		assertEquals("b8 c4", table(scores));
	}

	@Test
	public void loadReplacesTheTable() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE);
		Scores saved = new Scores(3, "t");
		saved.add("ann", 12);
		saved.add("bo", 30);
		saved.save(prefs);
		Scores scores = new Scores(3, "t");
		scores.add("...", 0);
		scores.add("...", 0);
		scores.load(prefs);
		// The two placeholder rows are gone rather than merged, leaving only the two saved scores.
		assertEquals("bo30 ann12", table(scores));
	}

	private static String table(Scores scores) {
		StringBuilder res = new StringBuilder();
		for (Score score : scores.getScores()) {
			res.append(res.length() > 0 ? " " : "").append(score.getName()).append(score.getScore());
		}
		return res.toString();
	}
}
