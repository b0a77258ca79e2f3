/*
 * Holds the game's shared constants as interface fields, which are implicitly public, static and
 * final. They cover the property keys and separator for saved values, coin costs, velocity and
 * score coefficients for each difficulty, animation frame counts and durations, flag and message
 * indexes, and the level count. Code uses them by qualified name or by implementing the interface.
 * The primitive and String values are compile-time constants, so the compiler copies them into
 * every class that reads them, and those classes must be recompiled after a value here changes.
 */
package com.zalrevex.bubble_birds2;

public interface ConstsBirds {
	public static final String	PROPERTY_NUMBER_LEVEL		= "number_level";
	public static final String	PROPERTY_SCORE				= "BBScores";
	public static final String	PROPERTY_LEVEL				= "level";
	public static final String	PROPERTY_POINTS				= "points";
	public static final String	PROPERTY_COINS				= "coins";
	public static final String	PROPERTY_LIVES				= "lives";
	public static final String	PROPERTY_ALLOW_SOUND		= "Allow Sound";
	public static final String	PROPERTY_NAME_SPEED			= "Speed";
	public static final String	PROPERTY_LEVEL_STATES		= "level_stetes";
	public static final String	PROPERTY_NAME_PLAYER		= "Name Player";
	public static final String	PROPERTY_NEXT_USERBIRD		= "nextBird";
	public static final String	PROPERTY_USER_BIRD			= "userBird";
	public static final String	PROPERTY_LEVEL_SCORE		= "level_score";
	/**
	 * Separator used for the entries stored under the level states property.
	 */
	public static final String	CHAR_SPLITER_STATES			= ";";
	
	public static final int COST_LIVE = 20;
	public static final int START_COINS = 0;
	public static final int COST_START = 15;
	
	public static final String	FILE_NAME_PROPERTIES		= "values.properties";
	
	//DEFAULT SPEEDS VALUE
	public static final float	PANDA_VELOSITY_FAST			= 1f;
	public static final float	PANDA_VELOSITY_NORMAL		= 1.1f;
	public static final float	PANDA_VELOSITY_SLOW			= 0.9f;
	public static final float	VELOSITY_LEVEL_BEFORE_JOIN	= -0.36f;
	public static final float	VELOSITY_LEVEL_BEFORE_JOIN_PANDA = -2.7f;
	public static final float	ACCELERATION_LEVEL			= 0.5f;
	public static final float	DEFAULT_VELOSITY_LEVEL		= 0.3f;
	public static final float	DEFAULT_VELOSITY_BIRD		= 15.0f;
	public static final int 	HIGHNESS_MIN_VELOSITY		= 5;
	public static final float 	MIN_HEIGHT_DECREASE_VEL = 6.f;

	public static final int MAX_COEFFICIENT_VELOSITY = 15;
	
	/**
	 * Float division gives about 0.333; written as 1 / 3 with two ints it would be 0.
	 */
	public static final float MIN_VEL_K = 1f / 3;
	//passing coefficient of velocity for differnt levels of complication
	public static final float COEFFICENT_VELOSITY_FAST = 2.1f;
	public static final float COEFFICENT_VELOSITY_NORMAL = 1.2f;
	public static final float COEFFICENT_VELOSITY_SLOW = 0.6f;
	
	//DEFAULT VALUE ESTIMATION POINTS
	public static final float COEFFICENT_POINTS_FAST = 1.5f;
	public static final float COEFFICENT_POINTS_NORMAL = 1f;
	public static final float COEFFICENT_POINTS_SLOW = 0.75f;
	
	public static final float DEFAULT_BIRD_IN_ROW = 9f;
	public static final float DEFAULT_BIRD_IN_ROW_SCREEN = 9.5f;
	
	/**
	 * Holds one duration per frame: {20000, 100, 100}. The later constants are named through the
	 * ConstsBirds qualifier because reading a field by its simple name before its declaration is
	 * an illegal forward reference. As constant variables they already hold their values at this
	 * point.
	 */
	public static final long DERAULT_DURAIONS_TWINK [] = {
		ConstsBirds.FIRST_FRAME_DUTATION, ConstsBirds.DEFAULT_FRAME_DURATION_TWINK, ConstsBirds.DEFAULT_FRAME_DURATION_TWINK
	};
	/**
	 * Same three-frame layout with a shorter first frame: {2000, 100, 100}.
	 */
	public static final long DERAULT_DURAIONS_FAST_TWINK [] = {
		ConstsBirds.FIRST_FRAME_DUTATION_FAST, ConstsBirds.DEFAULT_FRAME_DURATION_TWINK, ConstsBirds.DEFAULT_FRAME_DURATION_TWINK
	};
	public static final String URL_ALFA = "http://studio.example";
	public static final String MAIL_SUPPORT = "mailto:support@studio.example";
	
	public static final int MIN_COUNT_BIRD_FOR_EXPLODION = 2;
	public static final int INDEX_FLAG_CONTINUE = 0;
	public static final int INDEX_FLAG_STARTED = 1;
	public static final int INDEX_FLAG_SOUND = 2;
	public static final float DIFFIRENT_HIGHNESS_FOR_JOIN_ROW = 0.3f;
	public static final int DURATION_BIRD_POPUP = 300;
	
	public static final int DURATION_EXPLODION = 100;
	
	public static final int DEFAULT_FRAME_DURATION_TWINK = 100;

	public static final float TARGET_MIN_LEVEL_HIGHNESS = 0;
	public static final float MIN_LEVEL_HIGHNESS = -100;
	public static final float LOSE_Y_DIFFERENCE = 1.75f;

	public static final int INDEX_EXPLOSION_CHAIN = 0;
	public static final int INDEX_EXPLOSION_COLLAPSE = 1;
	
	public static final int BIRD_MAIN_ANIMATION_COUNT = 3;
	public static final int BIRD_FALL_ANIMATION_COUNT = 9;
	public static final long BIRD_FALL_DURATION_COUNT = 100;
	public static final int BIRD_HATCH_ANIMATION_COUNT = 12;
	public static final int BIRD_FALL_ANIMATION_CYCLE_LAST = 2;
	public static final int BIRD_FULL_ANIMATION_COUNT = 15;
	
	public static final int FIRST_FRAME_DUTATION = 20000;
	public static final int FIRST_FRAME_DUTATION_FAST = 2000;
	/**
	 * The int 1 is promoted to float, so this is 0.025 seconds and not the 0 that int division
	 * would give.
	 */
	public static final float MAX_SECONDS_ELAPSED = 1/40f;
	public static final float MAX_SECONDS_ELAPSED_BIRD = 0.075f;
	
	public static final int COUNT_FRAME_FREEZE = 3;
	public static final int FREEZE_DUTATION = 250;
	
	//**********************************************************
	//								MENU
	//**********************************************************
	public static final int COUNT_LEVEL = 52;
	
	public static final String NAME_PROPERTIES = "BubbleBirds2";
	
	public static final int INDEX_MESSAGE_NEW_GAME = 0;
	/**
	 * Each index is built from the one before it: NEW_GAME 0, SAVE_PROPERTIES 1, RESET_SCORE 3 (a
	 * step of two), RESTART_LEVEL 4.
	 */
	public static final int INDEX_MESSAGE_SAVE_PROPERTIES = INDEX_MESSAGE_NEW_GAME + 1;
	public static final int INDEX_MESSAGE_RESET_SCORE = INDEX_MESSAGE_SAVE_PROPERTIES + 2;
	public static final int INDEX_MESSAGE_RESTART_LEVEL = INDEX_MESSAGE_RESET_SCORE + 1;
	/**
	 * Two entries: index 0 holds 1 and index 1 holds 10. Those indexes match INDEX_EXPLOSION_CHAIN
	 * and INDEX_EXPLOSION_COLLAPSE.
	 */
	public static final int COEFFICIENTS_OF_EXPLOSIONS[] = {1, 10};
}
