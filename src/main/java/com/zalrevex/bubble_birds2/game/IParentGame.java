/*
 * Declares the calls that game code makes to its host. They cover level flow and the win, lose and
 * end screens, as well as adding, moving, exploding and removing bird sprites. They also handle
 * the egg and the panda items, sounds and background music, and saving and loading levels, level
 * states, scores, points and coins. The rest handle conversion between game lengths and pixels,
 * the screen height, the host Context and the shot sprite's position and size. loadLevel and both
 * parseLevel overloads return a Level, and loadTypeUserBird and loadTypeNext return bird types, so
 * game state can be restored through this interface.
 */
package com.zalrevex.bubble_birds2.game;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import java.util.List;

public interface IParentGame {

	void playLevel(int numberLevel);

	void pauseGame();

	void resumeGame();

	void updateBird(Bird bird);

	void explodeUserBird();

	void setGoodUserBird();

	void setBackground(int resImage);

	Drawable getLevelStarsImage(int countStars);

	/**
	 * Level.pack yields one semicolon-separated String and Level.unpack rebuilds a Level from such
	 * a String. Here the two bird types travel beside that text rather than inside it.
	 */
	void storeLevel(String packLevel, int numberLevel, TypeBird typeFirst,
			TypeBird typeNext);

	void storeLevelsState(List<LevelState> lstLevelState);

	List<LevelState> loadLevelsState();

	void showWinGame();

	void addUserBird(Bird bird, TypeBird type);

	void showComboPopup(int num, float x, float y);

	void addBirdToLevel(Bird bird);

	void removeBird(Bird bird);

	void playSoundExplode(TypeBird type);

	void addStarSprite(int num, int levelNum);

	void playSound(Object soundId);

	void addExplosionBirdAnimation(float x, float y, Bird bird);

	void showEndGame();

	void clearLevel();

	void showLostGame();

	void dropEgg(PointF pos);
	
	void hitEgg();
	
	void moveEgg(float pSecondsElapsed);
	
	boolean isEggDropped();

	void removeEgg();

	void playBGMusic(int resBgMusic);

	int loadLevelScore();

	void storeLevelScore(int score);

	void setBombUserBird();

	void freeFallBird(Bird bird, float highness);

	void playSoundStartFly(TypeBird type);

	void setHighess(float highness);

	void clearLayers();

	void shakeLevel();

	PointF getPositionUserBirdSprite();

	int getScreenHeight();

	void explodeBird(Bird bird);

	void playSoundStoneFall();

	Level loadLevel();

	void storePoints(int value);

	void shakeBirds(float power);

	int loadPoints();

	void showPoints(int value);

	void playSoundFreeze();

	int loadCoins();

	void showCoins(int value);

	void storeCoins(int money);

	/**
	 * Two parseLevel overloads exist: one takes a level number, the other a level file name and
	 * the level number.
	 */
	Level parseLevel(int numberLevel);

	void showCompliteLevel();

	Level parseLevel(String nameFile, int number);

	void showLostLevel();

	float getBirdCoordShift();

	float getNestX();

	float getUserBirdY();

	float meterToPixel(float len);

	float pixelToMeter(float len);

	Context getContext();

	int loadNumberLevel();

	TypeBird loadTypeUserBird();

	TypeBird loadTypeNext();

	/**
	 * Level tracks exactly three pandas in arrays of length three, so panda numbers taken from it
	 * lie in 0 to 2.
	 */
	void firePanda(int panda_num);

	boolean isPandaFired();

	void movePanda(float pSecondsElapsed);

	void removePanda();

	void playSoundJoin();

	void showUserBirds(Vector2 vector2);

	/**
	 * Variant of meterToPixel that centres an item offset pixels wide in a bird's width.
	 */
	float meterToPixel(float len, float offset);

	PointF getUserBirdSpriteSize();

}
