package com.zalrevex.utils.highscore;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of at most maxCount scores, highest first. It is stored under keys that start with key.
 */
public class Scores {

	private final int maxCount;
	private final String key;
	private final List<Score> scores = new ArrayList<Score>();

	public Scores(int maxCount, String key) {
		this.maxCount = maxCount;
		this.key = key;
	}

	public int size() {
		return scores.size();
	}

	public List<Score> getScores() {
		return scores;
	}

	/**
	 * True while the table has room, or when the score beats the lowest row.
	 */
	public boolean canAdd(int score) {
		return scores.size() < maxCount || score > scores.get(scores.size() - 1).getScore();
	}

	/**
	 * Inserted after equal scores; the lowest rows past maxCount drop off.
	 */
	public void add(String name, int score) {
		int i = 0;
		while (i < scores.size() && scores.get(i).getScore() >= score) {
			i++;
		}
		scores.add(i, new Score(name, score));
		while (scores.size() > maxCount) {
			scores.remove(scores.size() - 1);
		}
	}

	public void reset() {
		scores.clear();
	}

	/**
	 * Replaces the table with the stored one.
	 */
	public void load(SharedPreferences p) {
		scores.clear();
		int count = p.getInt(key + "_count", 0);
		for (int i = 0; i < count; i++) {
			add(p.getString(key + "_name_" + i, ""), p.getInt(key + "_score_" + i, 0));
		}
	}

	public void save(SharedPreferences p) {
		SharedPreferences.Editor editor = p.edit();
		editor.putInt(key + "_count", scores.size());
		for (int i = 0; i < scores.size(); i++) {
			editor.putString(key + "_name_" + i, scores.get(i).getName());
			editor.putInt(key + "_score_" + i, scores.get(i).getScore());
		}
		editor.commit();
	}
}
