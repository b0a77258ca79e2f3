/*
 * Keeps sound, speed and player name in static fields shared by the whole process. They hold their
 * defaults until load copies them from the given preferences, and save writes all three back in
 * one commit. Speed bundles a panda velocity and two coefficients taken from ConstsBirds.
 */
package com.zalrevex.bubble_birds2;

import android.content.SharedPreferences;

/**
 * Sound, speed and player name, kept in the given SharedPreferences.
 */
public class Settings implements ConstsBirds {

	/**
	 * Stored by name(), so renaming a constant makes valueOf in load throw
	 * IllegalArgumentException for preferences saved under the old name.
	 */
	public enum Speed {
		FAST(PANDA_VELOSITY_FAST, COEFFICENT_VELOSITY_FAST, COEFFICENT_POINTS_FAST),
		NORMAL(PANDA_VELOSITY_NORMAL, COEFFICENT_VELOSITY_NORMAL, COEFFICENT_POINTS_NORMAL),
		SLOW(PANDA_VELOSITY_SLOW, COEFFICENT_VELOSITY_SLOW, COEFFICENT_POINTS_SLOW);

		private final float pandaVelosity;
		private final float coefficentVelosity;
		private final float coefficentPoints;

		private Speed(float pandaVelosity, float coefficentVelosity, float coefficentPoints) {
			this.pandaVelosity = pandaVelosity;
			this.coefficentVelosity = coefficentVelosity;
			this.coefficentPoints = coefficentPoints;
		}

		public float getPandaVelosity() {return pandaVelosity;}
		public float getCoefficentVelosity() {return coefficentVelosity;}
		public float getCoefficentPoints() {return coefficentPoints;}
	}

	/**
	 * These are the same defaults load uses for absent keys.
	 */
	private static boolean allowSound = true;
	private static Speed speed = Speed.NORMAL;
	private static String playerName = "";

	public static void load(SharedPreferences p) {
		allowSound = p.getBoolean(PROPERTY_ALLOW_SOUND, true);
		speed = Speed.valueOf(p.getString(PROPERTY_NAME_SPEED, Speed.NORMAL.name()));
		playerName = p.getString(PROPERTY_NAME_PLAYER, "");
	}

	public static void save(SharedPreferences p) {
		// commit writes to storage synchronously, before save returns.
		p.edit().putBoolean(PROPERTY_ALLOW_SOUND, allowSound)
				.putString(PROPERTY_NAME_SPEED, speed.name())
				.putString(PROPERTY_NAME_PLAYER, playerName).commit();
	}

	public static boolean isAllowSound() {return allowSound;}
	public static void setAllowSound(boolean allow) {allowSound = allow;}
	public static Speed getSpeed() {return speed;}
	public static void setSpeed(Speed s) {speed = s;}
	public static String getPlayerName() {return playerName;}
	public static void setPlayerName(String name) {playerName = name;}
}
