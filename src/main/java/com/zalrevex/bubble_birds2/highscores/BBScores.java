/*
 * Keeps one lazily created, shared Scores table of MAX_SCORES entries and pads it with "..." rows
 * worth 0 up to that size, both when it is created and after reset. addEmpty and reset need
 * getHignScores to have run first, because hignScores stays null until then.
 */
package com.zalrevex.bubble_birds2.highscores;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.utils.highscore.Scores;

public class BBScores {
	public static final int MAX_SCORES = 15;

	private static Scores hignScores;

	public static Scores getHignScores() {
		if (hignScores == null) {
			hignScores = new Scores(MAX_SCORES, ConstsBirds.PROPERTY_SCORE);
			addEmpty();
		}

		return hignScores;
	}

	public static void addEmpty() {
		final int size = hignScores.size();
		for (int i = size; i < MAX_SCORES; i++) {
			hignScores.add("...", 0);
		}
	}

	public static void reset() {
		hignScores.reset();
		addEmpty();
	}
}
