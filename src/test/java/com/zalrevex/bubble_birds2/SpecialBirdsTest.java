/*
 * Checks how the special bird types behave once they reach the field: each test lays out the rows
 * with play, fires with fireUp and reads cells back with type(column, row), row 0 being the top
 * row, or reads the game's score and bird queue.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.views.EggSprite;

import org.junit.Test;

import java.util.EnumSet;
import java.util.List;

public class SpecialBirdsTest extends LevelTestCase {

	@Test
	public void stoneNeverMatches() {
		play(3, TypeBird.BIRD_01, TypeBird.BIRD_02, "....66...", "...11....");
		// The two 1s are cleared by the shot while the stones touching them stay put.
		fireUp();
		assertNull(type(3, 1));
		assertNull(type(4, 1));
		assertEquals(TypeBird.STONE, type(4, 0));
		assertEquals(TypeBird.STONE, type(5, 0));
	}

	@Test
	public void iceFreezesTheBirdThatJoinsItAndAFrozenBirdDoesNotMatch() {
		play(2, TypeBird.BIRD_01, TypeBird.BIRD_02, "....0....", "...1a....", "...1.....");
		// The shot settles at 4,2, next to the a cell at 4,1 and both 1s at 3,1 and 3,2; frozen on
		// joining, it makes no group of three, so nothing clears and the score stays 0.
		fireUp();
		assertEquals(TypeBird.BIRD_01, type(4, 2));
		assertTrue(level.getBird(4, 2).isFreezed());
		assertEquals(TypeBird.BIRD_01, type(3, 1));
		assertEquals(TypeBird.BIRD_01, type(3, 2));
		assertEquals(0, game().getScoreLevel());
	}

	@Test
	public void bombClearsItsNeighboursWhateverTheirType() {
		play(3, TypeBird.BOMB, TypeBird.BIRD_01, "...22....", "...6a....");
		// The bomb settles at 4,2, whose upper neighbours by the row-shift rule are 3,1 and 4,1;
		// those cells and the bomb go, while row 0 touches none of them and stays.
		fireUp();
		assertNull(type(3, 1));
		assertNull(type(4, 1));
		assertNull(type(4, 2));
		assertEquals(TypeBird.BIRD_02, type(3, 0));
		assertEquals(TypeBird.BIRD_02, type(4, 0));
	}

	@Test
	public void goodBirdTakesTheColourItHits() {
		play(3, TypeBird.GOOD, TypeBird.BIRD_01, "....0....", "....3....");
		fireUp();
		// The shot touches only the 3 at 4,1, and that is the colour it ends with.
		assertEquals(TypeBird.BIRD_03, type(4, 2));
	}

	@Test
	public void randomBirdTakesAColourNoNeighbourHas() {
		play(2, TypeBird.RANDOM, TypeBird.BIRD_01, "....0....", "...12....", "...3.....");
		fireUp();
		// Its neighbours 3,1, 4,1 and 3,2 hold the 1, 2 and 3, so none of those colours may be
		// chosen.
		TypeBird joined = type(4, 2);
		assertTrue(joined.isColorBird());
		assertFalse(EnumSet.of(TypeBird.BIRD_01, TypeBird.BIRD_02, TypeBird.BIRD_03).contains(joined));
	}

	@Test
	public void aHatchingBirdDropsAnEggAndCatchingItChangesTheNextBird() {
		play(2, TypeBird.BIRD_01, TypeBird.BIRD_02, "....0....", "....0....", "....0....");
		// The egg comes within 27 s; at the slow speed the field is still far from the line.
		Settings.setSpeed(Settings.Speed.SLOW);
		List<EggSprite> eggs = sprites(EggSprite.class);
		// Wait until an egg has dropped below the field, then shoot up into it.
		for (int i = 0; i < 300 && (eggs.isEmpty()
				|| eggs.get(0).getY() < (level.getHighness() + level.getCountRow()) * activity.getWithBird()); i++) {
			idle(100);
			eggs = sprites(EggSprite.class);
		}
		assertFalse(eggs.isEmpty());
		touchScene(240, 100);
		idle(500);
		// Firing moved the next bird, BIRD_02 as given to play, into the shooter, and the caught
		// egg chose the new next bird.
		assertEquals(TypeBird.BIRD_02, game().getTypeUser());
		assertTrue(EnumSet.of(TypeBird.GOOD, TypeBird.RANDOM, TypeBird.BOMB).contains(game().getTypeNext()));
	}
}
