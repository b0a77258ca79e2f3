/*
 * Immutable row of a Scores table: a player name and a points value.
 */
package com.zalrevex.utils.highscore;

public class Score {

	private final String name;
	private final int score;

	public Score(String name, int score) {
		this.name = name;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}
}
