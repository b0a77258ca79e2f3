/*
 * Tests shot mechanics on small fields set up by LevelTestCase.play, which takes a field height,
 * the current and next bird types, and row strings with one character per cell, '.' meaning empty.
 * Shots come from touchScene or fireUp. Results are read through type(column, row), the game's
 * current bird and shot vector, the score and saved preferences. Each test checks one rule: shop
 * items in the HUD, aiming, wall bounce and loss, sticking to the ceiling, popping, falling, and
 * shooting through bubbles and coins.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.views.ComboPopupSprite;
import com.zalrevex.bubble_birds2.views.FallBirdSprite;

import org.junit.Test;

public class ShootingTest extends LevelTestCase {

	@Test
	public void hudBombAndGoodReplaceTheShotOncePerShot() {
		play(4, TypeBird.BIRD_01, TypeBird.BIRD_02, "0........");
		// One bomb and one good bird are in stock for the HUD icons.
		prefs().edit().putInt("shop_n_bomb", 1).putInt("shop_n_good", 1).commit();
		touchScene(88, 689); // the bomb icon beside the nest
		assertEquals(TypeBird.BOMB, game().getTypeUser());
		assertEquals(TypeBird.BIRD_02, game().getTypeNext());
		assertEquals(0, prefs().getInt("shop_n_bomb", -1));
		// A second purchase during the same shot is refused, so the bird stays a bomb and the
		// good-bird stock stays at 1.
		touchScene(33, 689); // the good icon: one purchase per shot
		assertEquals(TypeBird.BOMB, game().getTypeUser());
		assertEquals(1, prefs().getInt("shop_n_good", -1));
		touchScene(240, 100);
		idle(100);
		// Buying while a shot flies replaces it and stops it, so its vector becomes zero.
		touchScene(33, 689); // a flying shot is replaced as well
		assertEquals(TypeBird.GOOD, game().getTypeUser());
		assertTrue(game().getVectorUserBird().isZero());
		assertEquals(0, prefs().getInt("shop_n_good", -1));
	}

	@Test
	public void aTouchAboveTheNestFiresTowardItAndALowTouchIsIgnored() {
		play(4, TypeBird.BIRD_01, TypeBird.BIRD_02, "0........");
		float zeroY = activity.getZeroY();
		// A touch only 1.4 bird widths above the nest line is too low, so no shot starts.
		touchScene(240, zeroY - 1.4f * activity.getWithBird());
		assertTrue(game().getVectorUserBird().isZero());
		touchScene(340, zeroY - 300);
		// These values are the unit vector of an offset of 100 right and 300 up: 100 / √100000 ≈
		// 0.316 and −300 / √100000 ≈ −0.949.
		assertEquals(0.316f, game().getVectorUserBird().getX(), 0.001f);
		assertEquals(-0.949f, game().getVectorUserBird().getY(), 0.001f);
		touchScene(100, 100); // one bird flies at a time
		assertEquals(0.316f, game().getVectorUserBird().getX(), 0.001f);
	}

	@Test
	public void aShotBouncesOffTheWallAndIsLostPastTheTop() {
		play(-5, TypeBird.BIRD_01, TypeBird.BIRD_02, "0........", "0........", "0........", "0........", "0........",
				"0........", "0........", "0........", "0........", "0........");
		level.setPandaFired(new boolean[] { true, true, true }); // no panda may meet the shot
		touchScene(40, activity.getZeroY() - 200);
		// The shot first heads left, then after the wall bounce it heads right.
		assertTrue(game().getVectorUserBird().getX() < 0);
		idle(500);
		assertTrue(game().getVectorUserBird().getX() > 0);
		idle(1500);
		// Once lost past the top, the shot stops, the next bird becomes current, and the field
		// keeps its 10 rows with column 4 of the top row still empty.
		assertTrue(game().getVectorUserBird().isZero());
		assertEquals(TypeBird.BIRD_02, game().getTypeUser());
		assertEquals(10, level.getCountRow());
		assertNull(type(4, 0));
	}

	@Test
	public void aShotPastTheFieldTopSticksToTheCeiling() {
		play(3, TypeBird.BIRD_01, TypeBird.BIRD_02, "0........", "0........");
		fireUp();
		assertEquals(TypeBird.BIRD_01, type(4, 0));
		assertEquals(TypeBird.BIRD_02, game().getTypeUser());
	}

	@Test
	public void threeOrMoreOfOneColourPopAndScore() {
		play(3, TypeBird.BIRD_01, TypeBird.BIRD_02, "....0....", "..111....");
		fireUp();
		// The shot settles at (4, 2) under the 1 at (4, 1), and the four colour-1 birds pop.
		assertNull(type(2, 1));
		assertNull(type(3, 1));
		assertNull(type(4, 1));
		assertNull(type(4, 2));
		assertEquals(TypeBird.BIRD_00, type(4, 0));
		// four birds: (2 * 4 - 3) points
		assertEquals(5, game().getScoreLevel());
		// The level score is saved to preferences at once.
		assertEquals(5, prefs().getInt("level_score", -1));
		assertEquals(TypeBird.BIRD_02, game().getTypeUser());
	}

	@Test
	public void cutOffBirdsFallWithAComboAndFallPoints() {
		play(3, TypeBird.BIRD_01, TypeBird.BIRD_02, "0...1....", "....1222.");
		fireUp();
		// Popping the three colour-1 birds cuts off the three colour-2 birds, which fall.
		assertNull(type(5, 1));
		assertNull(type(6, 1));
		assertNull(type(7, 1));
		assertEquals(TypeBird.BIRD_00, type(0, 0));
		assertEquals(3, sprites(FallBirdSprite.class).size());
		assertEquals(1, sprites(ComboPopupSprite.class).size());
		// 3 for the three popped, (2 * 3 - 3) * 10 for the three falling
		assertEquals(33, game().getScoreLevel());
	}

	@Test
	public void bubbleAndCoinPopAndTheShotFliesOn() {
		play(2, TypeBird.BIRD_01, TypeBird.BIRD_02, "0...0....", "....8....", "....7....");
		fireUp();
		idle(400);
		// The bubble and coin cells are cleared, one coin is saved, the bonus is 1 and the score
		// is 2.
		assertNull(type(4, 2));
		// The shot passed the bubble and the coin and joined the bird above them.
		assertEquals(TypeBird.BIRD_01, type(4, 1));
		assertEquals(1, prefs().getInt("coins", -1));
		assertEquals(1, game().getBonus());
		assertEquals(2, game().getScoreLevel());
	}
}
