/*
 * Runs the per-frame logic of a bubble-shooter level and keeps the player's progress: coins, total
 * points, the current level's score and the open/complete state of each level. Each change is
 * pushed to the parent for display and storage. Each frame, onUpdate caps the time step and checks
 * the lose height. It then tests the flying shot for a hit, scrolls the level, moves the shot,
 * panda and egg, and runs the egg-drop timers. A hit either joins the shot to the grid or explodes
 * birds, and explosionBirds does the scoring. loadLevel must run before frames act on a level.
 */
package com.zalrevex.bubble_birds2.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.util.FloatMath;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.LogBB2;
import com.zalrevex.bubble_birds2.Settings;
import com.zalrevex.bubble_birds2.sounds.BBSound;
import com.zalrevex.bubble_birds2.views.PandaSprite;

import java.util.List;
import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class GameUpdateHandler implements IUpdateHandler, ConstsBirds {

	private static final float EGG_DELAY = 15f;
	/**
	 * Static, so shared by every instance, and overwritten by the constructor and setMaxX. Shots
	 * start centred on it and bounce off x 0 and maxX - 1.
	 */
	public static float maxX = DEFAULT_BIRD_IN_ROW_SCREEN;

	private Level currentLevel;

	private int numCurrentLevel = 0;
	
	/**
	 * Vertical scroll of the level, in the same meter units as bird coordinates. It grows each
	 * frame by velosityLevel times the elapsed seconds.
	 */
	private float highness = 0;

	private float levelScore = 0;

	private float comboX;
	private float comboY;

	private float velosityLevel;

	private Bird userBird;
	
	private float velosityUserBird = DEFAULT_VELOSITY_BIRD;
	private Vector2 vectorUserBird = new Vector2(0, 0);

	/**
	 * The level is lost once highness plus the level's row count exceeds this value.
	 */
	private float loseHeigness = 0;

	private IParentGame parent;

	/**
	 * Type delivered by an egg; initUserBird uses it once as the next preview type instead of a
	 * random one.
	 */
	private TypeBird nextTypeFromEgg = null;

	private int coins = 0;

	private int bonus = 0;

	private int points = 0;

	private List<LevelState> levelStates;

	private boolean canContinue = false;

	/**
	 * Milliseconds of slowed scrolling left after a panda hit; while positive, the speed factor c
	 * is halved.
	 */
	private long panda_hit_time = 0;

	/**
	 * Seconds before the first egg-drop attempt, a random value in [10, 25). MIN_EGG_DELAY is a
	 * compile-time constant, so it can be read here though declared below.
	 */
	private float dropEggDelay = new Random().nextFloat() * EGG_DELAY + MIN_EGG_DELAY;

	/**
	 * Milliseconds between choosing hatchBird and dropping the egg from it; zero means no drop is
	 * pending.
	 */
	private long dropEggAnimationDelay = 0;

	private PointF dropEggPos = null;

	/**
	 * Passed to the parent each frame and lowered by PANDA_SHAKE_DEC until it is no longer
	 * positive.
	 */
	private float shakePower = 0;

	private Bird hatchBird = null;

	private static final float MIN_EGG_DELAY = 10f;

	private TypeBird nextTypeBird;

	/**
	 * Falling non-bubble birds counted since the last combo check. Only an explosion call with
	 * doCountCombo set resets it.
	 */
	private int comboCount = 0;

	private boolean started;
	
	private boolean isPausedPopup = false;

	/**
	 * A purchase sets one of these so the next initUserBird overrides the shot's type. While
	 * either is set, the preview type is kept rather than re-rolled.
	 */
	private boolean changeToGood = false;

	private boolean changeToBomb = false;

	/**
	 * Blocks a second purchase until the next shot is aimed, since setVectorUserBird clears it.
	 */
	private boolean buyUsed = false;

	private long lastExplosionPlayed = 0;

	/**
	 * Restores coins and points, then either resumes a saved level or leaves the game stopped.
	 * When resuming, the saved score is read first and applied after loadLevel, because loadLevel
	 * zeroes it. Without a saved level, continuing is allowed when level 0 is complete. Once the
	 * state list reaches COUNT_LEVEL entries, it is allowed only while the game is not won.
	 */
	public GameUpdateHandler(IParentGame parent, float loseHighness, float maxX) {
		this.parent = parent;
		this.loseHeigness = loseHighness;
		GameUpdateHandler.maxX = maxX;
		levelStates = parent.loadLevelsState();
		setCoins(parent.loadCoins());
		setPoints(parent.loadPoints());

		SharedPreferences pref = parent.getContext().getSharedPreferences(
				NAME_PROPERTIES, Context.MODE_PRIVATE);
		boolean isCurrentScreenGame = pref.getBoolean("isCurrentScreenGame",
				false);
		if (isCurrentScreenGame) {
			started = true;
		}
		System.out.println("BB2 started: " + started);
		Level level = parent.loadLevel();
		if (level != null) {
			System.out.println("BB2 level != null");
			int levelScore = parent.loadLevelScore();
			loadLevel(level);
			started = true;
			canContinue = true;
			userBird = createUserBird(parent.loadTypeUserBird());
			nextTypeBird = parent.loadTypeNext();
			numCurrentLevel = parent.loadNumberLevel();
			setLevelScore(levelScore);
			parent.addUserBird(userBird, nextTypeBird);
		} else {
			System.out.println("BB2 level = null");
			started = false;
			if (levelStates != null && levelStates.size() > 0) {
				canContinue = levelStates.get(0) == LevelState.COMPLITE;
				if (levelStates.size() >= COUNT_LEVEL) {
					canContinue = !isWin();
				}
			}
		}
	}

	public void setPausedPopup(boolean isPausedPopup) {
		this.isPausedPopup = isPausedPopup;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Nothing moves while stopped or while a pause popup is up. The step is capped so one long
		// frame advances everything by at most MAX_SECONDS_ELAPSED.
		if (started && !isPausedPopup ) {
			pSecondsElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED);
			
			if (currentLevel != null) {
				// minHighness is scroll plus row count, and the lose test runs before anything
				// moves this frame.
				float minHighness = highness + currentLevel.getCountRow();
				if (loseHeigness < minHighness) {
					onLoseLevel();
				} else {
					// A zero vector means the shot is still waiting to be aimed, so collisions are
					// only tested once it flies.
					if (!vectorUserBird.isZero()) {
						Bird bird = currentLevel.getCollision(userBird);
						if (bird != null) {
							comboX = parent.meterToPixel(userBird.getX());
							comboY = parent.meterToPixel(userBird.getY());
							onCollision(bird);
						}
					}

					// The speed factor c is 1 unless minHighness is below HIGHNESS_MIN_VELOSITY.
					// Below it, c grows by 2 for each unit minHighness drops, is never under 1,
					// and is halved during a panda hit.
					float c = 1;
					if (minHighness < HIGHNESS_MIN_VELOSITY) {
						c = -2 * minHighness + MAX_COEFFICIENT_VELOSITY;
					}
					if (c < 1) {
						c = 1;
					}
					if (panda_hit_time > 0) {
						c = c / 2;
						panda_hit_time -= pSecondsElapsed * 1000;
					}
					if (shakePower > 0) {
						parent.shakeBirds(shakePower);
						shakePower -= PandaSprite.PANDA_SHAKE_DEC;
					}
					onMoveLevel(pSecondsElapsed, c);
					onMoveUserBird(pSecondsElapsed);
					onMovePanda(pSecondsElapsed);
					onMoveEgg(pSecondsElapsed);
					// A shot whose y is below highness has passed the grid's top row and is
					// attached at row 0.
					if (userBird.getY() < highness) {
						onLeftBird();
					}

					// Second stage of an egg drop. When the delay runs out, the egg appears at
					// hatchBird's x and at its y plus the level highness. A bird that fell,
					// exploded or froze in the meantime drops nothing, and hatchBird is cleared
					// either way.
					if (dropEggAnimationDelay > 0) {
						dropEggAnimationDelay -= pSecondsElapsed * 1000;
						if (dropEggAnimationDelay <= 0) {
							dropEggAnimationDelay = 0;
							if (!hatchBird.isFreeFall() &&
									!hatchBird.isExploded() &&
									!hatchBird.isFreezed() &&
									!hatchBird.isExploded()) {
								dropEggPos = new PointF(
										hatchBird.getX(),
										hatchBird.getY() + currentLevel.getHighness());
								parent.dropEgg(dropEggPos);
							}
							hatchBird = null;
						}
					}

					// First stage of an egg drop. When the countdown expires and no drop is
					// pending, a bird is chosen unless an egg is already down, and the countdown
					// restarts either way.
					dropEggDelay -= pSecondsElapsed;
					if (dropEggDelay <= 0 && dropEggAnimationDelay == 0) {
						if (!parent.isEggDropped()) {
							onDropEgg();
						}
						dropEggDelay = new Random().nextFloat() * EGG_DELAY
								+ MIN_EGG_DELAY;
					}
				}
			}
		}
	}

	private void onMoveEgg(float pSecondsElapsed) {
		if (started) {
			pSecondsElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED);
			if (currentLevel != null) {
				parent.moveEgg(pSecondsElapsed);
			}
		}
	}

	/**
	 * getRandomBird may return null, so up to eleven draws are made. If all fail, no drop is
	 * scheduled.
	 */
	private void onDropEgg() {
		hatchBird = currentLevel.getRandomBird();
		if (hatchBird == null) {
			for (int i = 0; i < 10; i++) {
				hatchBird = currentLevel.getRandomBird();
				if (hatchBird != null) {
					break;
				}
			}
		}
		if (hatchBird != null) {
			dropEggAnimationDelay = 2416;
		}
	}

	private void onMovePanda(float pSecondsElapsed) {
		if (started) {
			pSecondsElapsed = Math.min(pSecondsElapsed, MAX_SECONDS_ELAPSED);
			if (currentLevel != null) {
				parent.movePanda(pSecondsElapsed);
			}
		}
	}

	public void addStarPandaHit() {
		int num = currentLevel.addPandaHit();
		parent.addStarSprite(num, currentLevel.number - 1);
	}

	protected float getLevelVelosity() {
		return DEFAULT_VELOSITY_LEVEL * Settings.getSpeed().getCoefficentVelosity();
	}

	/**
	 * Speed rises by ACCELERATION_LEVEL·c per second toward getLevelVelosity()·c and never exceeds
	 * it or maxVel. heightLeft is the gap to loseHeigness, floored at 1. Below
	 * MIN_HEIGHT_DECREASE_VEL the cap is scaled by heightLeft/18 + MIN_VEL_K, so a gap of 9 gives
	 * 0.5 + MIN_VEL_K.
	 */
	protected void onMoveLevel(float pSecondsElapsed, float c) {
		float minH = highness + currentLevel.getCountRow();
		float maxVel = getLevelVelosity() * c;
		float heightLeft = -(minH - loseHeigness);
		if (heightLeft < 1) {
			heightLeft = 1;
		}
		if (heightLeft < MIN_HEIGHT_DECREASE_VEL) {
			maxVel *= heightLeft / 18 + MIN_VEL_K;
		}
		if (velosityLevel < getLevelVelosity() * c) {
			velosityLevel += ACCELERATION_LEVEL * pSecondsElapsed * c;
		}
		if (velosityLevel > getLevelVelosity() * c) {
			velosityLevel = getLevelVelosity() * c;
		}
		if (velosityLevel > maxVel) {
			velosityLevel = maxVel;
		}
		highness += velosityLevel * pSecondsElapsed;
		// While no shot flies, a level whose minHighness is under MIN_LEVEL_HIGHNESS jumps so that
		// minHighness equals TARGET_MIN_LEVEL_HIGHNESS, and any negative speed is cleared.
		if (vectorUserBird.isZero()) {
			float minHighness = highness + currentLevel.getCountRow();
			if (minHighness < MIN_LEVEL_HIGHNESS) {
				highness += TARGET_MIN_LEVEL_HIGHNESS - minHighness;
				if (velosityLevel < 0) {
					velosityLevel = 0;
				}
			}
		}
		currentLevel.setHighness(highness);
		parent.setHighess(highness);
		// k grows as highness falls below getMaxHeighness(); highness at half the maximum gives k
		// of 0.5. At most one panda fires per frame: the first unfired one whose threshold k
		// exceeds, and only while parent.isPandaFired() is false.
		float k = 1 - (currentLevel.getHighness() / currentLevel.getMaxHeighness());
		if (!parent.isPandaFired()) {
			for (int i = 0; i < currentLevel.getPandaFired().length; i++) {
				if (k > currentLevel.getPandaK()[i] && !currentLevel.getPandaFired()[i]) {
					currentLevel.getPandaFired()[i] = true;
					parent.firePanda(i);
					break;
				}
			}
		}
	}

	/**
	 * Moves the shot along its unit vector by speed times time, then mirrors it off the walls. An
	 * x of -0.3 becomes 0.3, and with maxX 8 an x of 7.4 becomes 6.6, reflected about 7. Each
	 * bounce flips the x direction and redraws the aim. A shot with negative pixel y explodes.
	 */
	protected void onMoveUserBird(float pSecondsElapsed) {
		if (userBird != null && vectorUserBird != null) {
			userBird.move(vectorUserBird, pSecondsElapsed * velosityUserBird);
			float x = userBird.getX();
			if (x < 0) {
				userBird.setX(-x);
				vectorUserBird.invertX();
				parent.showUserBirds(vectorUserBird);
			} else if (x > maxX - 1) {
				userBird.setX(maxX * 2 - x - 2);
				vectorUserBird.invertX();
				parent.showUserBirds(vectorUserBird);
			}
			if (parent.meterToPixel(userBird.getY()) < 0) {
				explodeUserBird();
			}
		}
	}

	protected void onLeftBird() {
		LogBB2.d("Lose bird");
		// Snaps to the nearest column of row 0. The null neighbour type gives a GOOD shot a random
		// colour.
		userBird.setPosIJ(Math.round(userBird.getX()), 0);
		joinUserBird((TypeBird) null);
		nextUserBird();
	}

	protected void onCollision(Bird bird) {
		// COIN has no break: it adds a coin and then behaves like BUBBLE. The hit bird is exploded
		// as a chain, then the birds from getFreeBird fall as a collapse, without a combo check.
		// Any other type joins the shot to the grid.
		switch (bird.getType()) {
		case KEY:
			onCompliteLevel();
			break;
		case COIN:
			addCoins(1);
		case BUBBLE:
			explosionBirds(INDEX_EXPLOSION_CHAIN, false, false, bird);
			explosionBirds(INDEX_EXPLOSION_COLLAPSE, true, false, cleanupBirds(currentLevel.getFreeBird()));
			break;
		default:
			joinUserBird(bird);
		}
	}

	public void onWinGame() {
		canContinue = false;
		setLevelScore(0);
		parent.showWinGame();
	}

	public void onLoadLevel() {
		started = true;
		setLevelScore(0);
		bonus = 0;
		if (currentLevel != null) {
			parent.playBGMusic(currentLevel.getBackground());
		}
		parent.removePanda();
		parent.removeEgg();
	}

	/**
	 * The next level is opened and the total credited before this level is marked complete and
	 * stored. If isWin holds, the win screen replaces the completion screen.
	 */
	public void onCompliteLevel() {
		started = false;
		openLevel(numCurrentLevel + 1);
		addTotalScore(levelScore);
		levelStates.set(numCurrentLevel, LevelState.COMPLITE);
		parent.storeLevelsState(levelStates);
		if (isWin()) {
			onWinGame();
		} else {

			parent.showCompliteLevel();

		}
	}

	public void addTotalScore(float value) {
		setPoints((int) (points + value));
	}

	public void onLoseLevel() {
		started = false;
		parent.showEndGame();
	}

	/**
	 * KEY, STONE and frozen birds are handled first. Other birds play a pop sound at most once per
	 * 500 ms.
	 */
	protected void onExplosionBird(Bird bird, int mutiplExplode) {
		if (bird.getType() == TypeBird.KEY) {
			onCompliteLevel();
		} else if (bird.getType() == TypeBird.STONE) {
			parent.playSoundStoneFall();
		} else if (bird.isFreezed()) {
			parent.playSoundExplode(TypeBird.ICE);
		} else if (Math.abs(System.currentTimeMillis() - lastExplosionPlayed) > 500) {
			playRandomPopSound();
			lastExplosionPlayed = System.currentTimeMillis();
		}
	}

	private void playRandomPopSound() {
		int n = new Random().nextInt(7);
		BBSound sound;
		switch (n) {
		case 0:
			sound = BBSound.POP_1;
			break;
		case 1:
			sound = BBSound.POP_2;
			break;
		case 2:
			sound = BBSound.POP_3;
			break;
		case 3:
			sound = BBSound.POP_4;
			break;
		case 4:
			sound = BBSound.POP_5;
			break;
		case 5:
			sound = BBSound.POP_6;
			break;
		default:
			sound = BBSound.POP_7;
		}
		parent.playSound(sound);
	}

	/**
	 * n is birds.length minus what removeBirds returns. The score is (2n - 3) times the
	 * coefficient for this explosion kind, but at least one coefficient: n of 4 gives 5 times it,
	 * while n of 1 gives -1 and is raised to 1. Falling colour, ice or stone birds add to the
	 * combo and play a fall sound only while it is under 5. All other birds explode in place.
	 */
	private void explosionBirds(int mutiplExplode, boolean freeFall, boolean doCountCombo, Bird... birds) {
		int n = currentLevel.removeBirds(birds);
		n = birds.length - n;
		if (n != 0) {
			int points = (n * 2 - 3) * COEFFICIENTS_OF_EXPLOSIONS[mutiplExplode];
			if (points < COEFFICIENTS_OF_EXPLOSIONS[mutiplExplode]) {
				points = COEFFICIENTS_OF_EXPLOSIONS[mutiplExplode];
			}
			addPoints(points);
		}
		for (Bird bird : birds) {
			if (bird != null) {
				if (freeFall
						&& (bird.isColorBird() || bird.getType() == TypeBird.ICE
								|| bird.getType() == TypeBird.STONE)) {
					parent.freeFallBird(bird, currentLevel.getHighness());
					if (bird.getType() != TypeBird.BUBBLE) {
						comboCount++;
					}
					if (comboCount < 5) {
						parent.playSound(getRandomFallSound());
					}
				} else {
					parent.explodeBird(bird);
				}
				onExplosionBird(bird, mutiplExplode);
			}
		}
		// Popup kind 0 is shown for 3–4 falls, kind 1 for 5–6 and kind 2 for 7 or more, at the
		// collision point; the count then resets.
		if (doCountCombo) {
			if (comboCount >= 3 && comboCount <= 4) {
				parent.showComboPopup(0, comboX, comboY);
			}
			if (comboCount >= 5 && comboCount <= 6) {
				parent.showComboPopup(1, comboX, comboY);
			}
			if (comboCount >= 7) {
				parent.showComboPopup(2, comboX, comboY);
			}
			comboCount = 0;
		}
	}

	private Object getRandomFallSound() {
		int n = new Random().nextInt(7);
		Object sound = BBSound.FALL_1;
		switch (n) {
		case 0:
			sound = BBSound.FALL_1;
			break;
		case 1:
			sound = BBSound.FALL_2;
			break;
		case 2:
			sound = BBSound.FALL_3;
			break;
		case 3:
			sound = BBSound.FALL_4;
			break;
		case 4:
			sound = BBSound.FALL_5;
			break;
		case 5:
			sound = BBSound.FALL_6;
			break;
		case 6:
			sound = BBSound.FALL_7;
			break;
		default:
			sound = BBSound.FALL_8;
			break;
		}
		return sound;
	}

	private Bird[] cleanupBirds(Bird[] birds) {
		return cleanupBirds(null, birds);
	}

	// Drops null entries; a non-null parentBird is placed first in the result
	private Bird[] cleanupBirds(Bird parentBird, Bird[] birds) {
		int n = 0;
		for (Bird tmpBird : birds) {
			if (tmpBird != null) {
				n++;
			}
		}
		int position = 0;
		Bird[] res;
		if (parentBird != null) {
			res = new Bird[n + 1];
			res[position++] = parentBird;
		} else {
			// With no parent bird and no nulls, the input array itself is returned.
			if (n == birds.length) {
				return birds;
			} else {
				res = new Bird[n];
			}
		}
		for (Bird tmpBird : birds) {
			if (tmpBird != null) {
				res[position++] = tmpBird;
			}
		}
		return res;
	}

	public void setCoins(int value) {
		coins = value;
		parent.showCoins(value);
		parent.storeCoins(value);
	}

	private void addCoins(int value) {
		setCoins(coins + value);
		bonus += value;
	}

	public void removeBird(Bird bird) {
		currentLevel.removeBird(bird);
		parent.removeBird(bird);
	}

	public void setPoints(int value) {
		points = value;
		parent.storePoints(value);
	}

	/**
	 * Points are scaled by the speed setting's coefficient before reaching the level score.
	 */
	private void addPoints(float value) {
		setLevelScore(levelScore + Settings.getSpeed().getCoefficentPoints() * value);
	}

	@Override
	public void reset() {
	}

	/**
	 * Displays total points plus the level score, but stores only the level score, truncated to
	 * int.
	 */
	private void setLevelScore(float value) {
		LogBB2.i("setLevelScore %s", value);
		levelScore = value;
		parent.showPoints((int) (points + value));
		parent.storeLevelScore((int) value);
	}

	/**
	 * The parent's grid is cleared and refilled before currentLevel is replaced, and a shot is
	 * made for the new level. Stars are restored for each of the three panda slots already hit.
	 * onLoadLevel then starts play, zeroes score and bonus, and removes any panda and egg.
	 */
	public void loadLevel(final Level level) {
		LogBB2.d("Game:Load Level");

		setPanda_hit_time(0L);
		highness = level.getHighness();
		velosityLevel = getLevelVelosity();
		parent.setHighess(highness);
		parent.clearLevel();
		for (Bird bird : level.getBirds()) {
			parent.addBirdToLevel(bird);
		}
		parent.clearLayers();
		parent.setBackground(level.getBackground());
		level.clearEmptyRows();
		currentLevel = level;
		initUserBird(TypeBird.getRandomUserBird());
		for (int i = 0; i < 3; i++) {
			if (currentLevel.getPandaHit(i)) {
				parent.addStarSprite(i, currentLevel.number - 1);
			}
		}
		onLoadLevel();
	}

	public void loadLevel(int num) {
		numCurrentLevel = num;
		// parseLevel receives num + 1, so index 0 parses level 1.
		loadLevel(parent.parseLevel(num + 1));
	}

	public void restartLevel() {
		loadLevel(numCurrentLevel);
	}

	public void setLoseHeghness(float height) {
		loseHeigness = height;
	}

	public void setNextUserBirdTypeFromEgg(TypeBird tb) {
		nextTypeFromEgg = tb;
	}

	public void nextUserBird() {
		initUserBird(nextTypeBird);
	}

	/**
	 * The preview type becomes a random user bird, or a pending egg type used once. A pending
	 * purchase instead keeps the preview and overrides the new shot's type; if both flags are set,
	 * GOOD wins. The zero vector leaves the new shot waiting to be aimed.
	 */
	public void initUserBird(final TypeBird type) {
		if (!changeToBomb && !changeToGood) {
			if (nextTypeFromEgg == null) {
				nextTypeBird = TypeBird.getRandomUserBird();
			} else {
				nextTypeBird = nextTypeFromEgg;
				nextTypeFromEgg = null;
			}
		}
		TypeBird typeBird = type;
		if (changeToBomb) {
			typeBird = TypeBird.BOMB;
			changeToBomb = false;
		}
		if (changeToGood) {
			typeBird = TypeBird.GOOD;
			changeToGood = false;
		}
		userBird = createUserBird(typeBird);
		parent.addUserBird(userBird, nextTypeBird);
		vectorUserBird = new Vector2(0, 0);
	}

	private Bird createUserBird(TypeBird typeBird) {
		// Centred horizontally: with maxX 8 the shot starts at x 3.5.
		float x = maxX / 2 - 0.5f;
		float y = parent.pixelToMeter(parent.getScreenHeight()) - parent.getBirdCoordShift();
		return new Bird(x, y, typeBird);
	}

	public void setMaxX(float x) {
		maxX = x;
	}

	/**
	 * Normalises the aim to unit length, so (3, 4) becomes (0.6, 0.8). The start-fly sound plays
	 * only on a shot's first aim, and each aim allows another purchase.
	 */
	public void setVectorUserBird(float x, float y) {
		if (userBird != null) {

			if (vectorUserBird.isZero()) {
				onStartFlyUserBird();
			}
			float mod = FloatMath.sqrt(x * x + y * y);
			vectorUserBird = new Vector2(x / mod, y / mod);
			parent.showUserBirds(vectorUserBird);
			buyUsed = false;
		}
	}

	protected void onStartFlyUserBird() {
		parent.playSoundStartFly(userBird.getType());
	}

	public Vector2 getVectorUserBird() {
		return vectorUserBird;
	}

	public Bird addBirdToLevel(Bird bird) {
		Bird lvlBird = currentLevel.addBird(bird.getPosX(), bird.getPosY(), bird.getType());
		parent.addBirdToLevel(lvlBird);
		return lvlBird;
	}

	/**
	 * RANDOM re-rolls a colour until it matches no neighbour. GOOD copies the neighbour's type, or
	 * takes a random colour when the neighbour is missing, ice or stone. The level then creates
	 * and returns a bird with the shot's position and type.
	 */
	public Bird joinUserBird(TypeBird typeHeighbor) {
		switch (userBird.getType()) {
		case RANDOM:
			do {
				userBird.setType(TypeBird.getRandomColorBird());
			} while (currentLevel.isTypeHeighbor(userBird));
			break;
		case GOOD:
			if (typeHeighbor == null || typeHeighbor == TypeBird.ICE
					|| typeHeighbor == TypeBird.STONE) {
				userBird.setType(TypeBird.getRandomColorBird());
			} else {
				userBird.setType(typeHeighbor);
			}
			break;
		default:
			break;
		}
		return addBirdToLevel(userBird);
	}

	/**
	 * The shot is placed beside the hit bird before its type is resolved, and the scroll speed is
	 * reset. Hitting ice or a frozen bird freezes the joined bird unless the shot was BOMB or
	 * GOOD. A GOOD shot on stone, ice or a frozen bird unfreezes or recolours that bird.
	 */
	public void joinUserBird(Bird bird) {
		TypeBird oldType = userBird.getType();
		currentLevel.setPosXYBird(userBird, bird);
		Bird b = joinUserBird(bird.getType());
		velosityLevel = VELOSITY_LEVEL_BEFORE_JOIN;
		if ((bird.getType() == TypeBird.ICE || bird.isFreezed()) && oldType != TypeBird.BOMB
				&& oldType != TypeBird.GOOD) {
			b.freeze();
		}
		if (oldType == TypeBird.GOOD
				&& (bird.getType() == TypeBird.STONE || bird.getType() == TypeBird.ICE || bird
						.isFreezed())) {
			setTypeColorBird(bird, b);
		}
		onJoinBird(b);
		nextUserBird();
	}

	private void setTypeColorBird(Bird hitBird, Bird joinedBird) {
		if (hitBird.isFreezed()) {
			hitBird.unfreeze();
		} else {
			hitBird.setType(joinedBird.getType());
			parent.updateBird(hitBird);
		}
	}

	/**
	 * A BOMB explodes itself, placed first, with its neighbours. Any other unfrozen type explodes
	 * its same-type group once the group exceeds MIN_COUNT_BIRD_FOR_EXPLODION. In every case the
	 * birds from getFreeBird then fall, and the combo is counted.
	 */
	protected void onJoinBird(Bird bird) {
		Bird[] birds;
		switch (bird.getType()) {
		case BOMB:
			birds = currentLevel.getHeighbor(bird);
			birds = cleanupBirds(bird, birds);
			explosionBirds(INDEX_EXPLOSION_CHAIN, false, false, birds);
			break;
		default:
			parent.playSoundJoin();
			if (!bird.isFreezed()) {
				birds = currentLevel.getSameTypeBird(bird);
				if (birds.length > MIN_COUNT_BIRD_FOR_EXPLODION) {
					birds = cleanupBirds(birds);
					explosionBirds(INDEX_EXPLOSION_CHAIN, false, false, birds);
				}
			}
			break;
		}
		birds = currentLevel.getFreeBird();
		birds = cleanupBirds(birds);
		explosionBirds(INDEX_EXPLOSION_COLLAPSE, true, true, birds);
	}

	/**
	 * Positions past the stored list count as CLOSE, and a closed level becomes CAN_BUY once coins
	 * cover its cost.
	 */
	public LevelState getStateLevel(int position) {
		LevelState state;
		if (levelStates.size() <= position) {
			state = LevelState.CLOSE;
		} else {
			state = levelStates.get(position);
		}
		if (state == LevelState.CLOSE && getCostLevel(position) <= coins) {
			state = LevelState.CAN_BUY;
		}
		return state;
	}

	public void newGame() {
		canContinue = true;
		clear();
		openLevel(0);
		parent.storeLevelsState(levelStates);
	}

	/**
	 * Pads the list with CLOSE through num, then opens that level unless it is already complete.
	 */
	public void openLevel(int num) {
		while (levelStates.size() <= num) {
			levelStates.add(LevelState.CLOSE);
		}
		if (getStateLevel(num) != LevelState.COMPLITE) {
			levelStates.set(num, LevelState.OPEN);
		}
	}

	public boolean isCanContinue() {
		return canContinue;
	}

	public void onResume() {
		parent.showCoins(coins);
		parent.showPoints((int) (points + levelScore));
		if (currentLevel != null) {
			parent.playBGMusic(currentLevel.getBackground());
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void onPause() {
		parent.showCoins(coins);
		parent.showPoints((int) (points + levelScore));
	}

	public int getCoins() {
		parent.loadCoins();
		return coins;
	}

	public boolean canBuyLive() {
		return coins >= 20;// cost buy live
	}

	public void removeCoins(int value) {
		setCoins(coins - value);
	}

	public int getCostLevel(int position) {
		// Starts at 15 and adds 3 per position, so position 4 costs 27.
		return position * 3 + 15;
	}

	/**
	 * Does nothing when coins fall short. Otherwise it opens the level, stores the states, and
	 * then deducts the coins.
	 */
	public void buyLevel(int num) {
		int cost = getCostLevel(num);
		if (coins >= cost) {
			openLevel(num);
			parent.storeLevelsState(levelStates);
			removeCoins(cost);
		}
	}

	public int getTotalScore() {
		return points + getScoreLevel();
	}

	public int getCurrentLevel() {
		return numCurrentLevel;
	}

	public int getScoreLevel() {
		return (int) levelScore;
	}

	public int getBonus() {
		return bonus;
	}

	public boolean isWin() {
		return getStateLevel(51) == LevelState.COMPLITE;
	}

	public void clear() {
		setPoints(0);
		levelStates.clear();
		parent.storeLevelsState(levelStates);
	}

	public String getStringLivel() {
		return isStarted() ? currentLevel.pack() : "";
	}

	public TypeBird getTypeUser() {
		return userBird == null ? TypeBird.getRandomUserBird() : userBird.getType();
	}

	public TypeBird getTypeNext() {
		return nextTypeBird;
	}

	public void setPanda_hit_time(long panda_hit_time) {
		this.panda_hit_time = panda_hit_time;
	}

	/**
	 * Special shot types are mapped to a colour type for the sound and the explosion animation at
	 * the shot's pixel position. The next shot then replaces it and takes any pending purchase
	 * type.
	 */
	public void explodeUserBird() {
		TypeBird tb = userBird.getType();
		if (tb.equals(TypeBird.BOMB))
			tb = TypeBird.BIRD_06;

		if (tb.equals(TypeBird.GOOD))
			tb = TypeBird.BIRD_05;

		if (tb.equals(TypeBird.RANDOM))
			tb = TypeBird.BIRD_01;
		Bird b = new Bird(0, 0, tb);
		parent.playSoundExplode(tb);
		parent.addExplosionBirdAnimation(
				parent.meterToPixel(userBird.getX()),
				parent.meterToPixel(userBird.getY()),
				b);
		nextUserBird();

	}

	/**
	 * onUpdate applies this shake each frame and reduces it as it goes.
	 */
	public void shakeLevel() {
		velosityLevel = VELOSITY_LEVEL_BEFORE_JOIN_PANDA;
		shakePower = PandaSprite.PANDA_SHAKE_POWER;
	}

	public void setIsStarted(boolean b) {
		started = b;
	}

	/**
	 * Allows one purchase per shot: the current shot explodes and the next is created as GOOD;
	 * repeat calls before aiming do nothing.
	 */
	public void setGoodUserBird() {
		if (!buyUsed) {
			buyUsed = true;
			changeToGood = true;
			explodeUserBird();
		}
	}

	public void setBombUserBird() {
		if (!buyUsed) {
			buyUsed = true;
			changeToBomb = true;
			explodeUserBird();
		}
	}

	public boolean isBuyUsed() {
		return buyUsed;
	}
}
