/*
 * Unit tests of the bird grid in Level without the game running: packing to a string and back,
 * neighbours across the shifted rows, same-type and free-bird searches, where a shot bird settles,
 * row trimming, mirrored setup and the id and state lookups. Cells are written column,row with row
 * 0 on top, and Level is built with rows then columns.
 */
package com.zalrevex.bubble_birds2.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class LevelTest {

	@Test
	public void packAndUnpackKeepTheLevel() {
		Level level = new Level(3, 9);
		level.setBackground(2);
		level.setScreens(3);
		level.setMaxHeighness(-40);
		level.number = 7;
		level.addBird(0, 0, TypeBird.BIRD_06).freeze();
		level.addBird(8, 1, TypeBird.KEY);
		level.addPandaHit();
		level.getPandaFired()[1] = true;
		Level copy = Level.unpack(level.pack());
		// Packing the copy again must give the same string, which checks every packed field at
		// once.
		assertEquals(level.pack(), copy.pack());
		assertEquals(2, copy.getBackground());
		assertEquals(-32f, copy.getHighness(), 0f);
		assertEquals(-40f, copy.getMaxHeighness(), 0f);
		assertEquals(7, copy.number);
		// The empty last row survives.
		assertEquals(3, copy.getCountRow());
		assertTrue(copy.getPandaHit(0) && !copy.getPandaHit(1) && copy.getPandaFired()[1]);
		Bird frozen = copy.getBird(0, 0), key = copy.getBird(8, 1);
		assertEquals(TypeBird.BIRD_06, frozen.getType());
		assertTrue(frozen.isFreezed());
		assertEquals(TypeBird.KEY, key.getType());
		assertFalse(key.isFreezed());
		// Odd rows sit half a cell right, so column 8 on row 1 gives x 8.5.
		assertEquals(8.5f, key.getX(), 0f);
		// No level saved: nothing to restore.
		assertNull(Level.unpack(""));
	}

	@Test
	public void neighboursFollowTheRowShift() {
		Level level = new Level(4, 5);
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 5; i++) {
				level.addBird(i, j, TypeBird.BIRD_00);
			}
		}
		// Even rows sit half a cell left of odd rows.
		assertEquals(cells("1,2 3,2 1,3 2,3 1,1 2,1"), cells(level.getHeighbor(2, 2)));
		// On odd row 1 the cells above and below are columns 2 and 3, where even row 2 used 1 and
		// 2.
		assertEquals(cells("1,1 3,1 2,2 3,2 2,0 3,0"), cells(level.getHeighbor(2, 1)));
		// At the left edge of an even row the column -1 cells do not exist, leaving three
		// neighbours.
		assertEquals(cells("1,2 0,3 0,1"), cells(level.getHeighbor(0, 2)));
		assertEquals(cells("3,1 4,2 4,0"), cells(level.getHeighbor(4, 1)));
		assertEquals(cells("0,0 2,0 0,1 1,1"), cells(level.getHeighbor(1, 0)));
	}

	@Test
	public void sameTypeFillStopsAtFrozenAndOtherTypes() {
		Level level = new Level(2, 5);
		level.addBird(0, 0, TypeBird.BIRD_01);
		level.addBird(1, 0, TypeBird.BIRD_01);
		Bird frozen = level.addBird(2, 0, TypeBird.BIRD_01);
		frozen.freeze();
		level.addBird(3, 0, TypeBird.BIRD_01);
		level.addBird(4, 0, TypeBird.BIRD_02);
		level.addBird(0, 1, TypeBird.BIRD_01);
		// From 0,0 the fill reaches 1,0 and 0,1 but stops at the frozen 2,0, so 3,0 is never
		// reached and 4,0 differs in type.
		assertEquals(cells("0,0 1,0 0,1"), cells(level.getSameTypeBird(level.getBird(0, 0))));
		// A frozen start bird still counts itself and reaches its free neighbours.
		assertEquals(cells("0,0 1,0 2,0 3,0 0,1"), cells(level.getSameTypeBird(frozen)));
		level.getBird(1, 0).explode();
		assertEquals(0, level.getSameTypeBird(level.getBird(1, 0)).length);
	}

	@Test
	public void freeBirdsAreThoseNotLinkedToTheTopRow() {
		Level level = new Level(4, 5);
		level.addBird(1, 0, TypeBird.BIRD_00);
		level.addBird(1, 1, TypeBird.STONE);
		level.addBird(2, 2, TypeBird.BIRD_03);
		level.addBird(4, 2, TypeBird.BIRD_03);
		level.addBird(4, 3, TypeBird.BIRD_00);
		// 2,2 touches the stone at 1,1, which touches 1,0 in the top row; 4,2 and 4,3 touch only
		// each other.
		assertEquals(cells("4,2 4,3"), cells(level.getFreeBird()));
	}

	@Test
	public void joinCellAtTheEdges() {
		Level level = new Level(3, 5);
		Bird right = level.addBird(4, 1, TypeBird.BIRD_00);
		level.addBird(4, 2, TypeBird.BIRD_00);
		Bird left = level.addBird(0, 0, TypeBird.BIRD_00);
		Bird middle = level.addBird(2, 0, TypeBird.BIRD_00);
		Bird user = new Bird(5f, 1f, TypeBird.BIRD_01);
		// No cell right of the last column: down the edge to the first free cell.
		level.setPosXYBird(user, right);
		assertEquals("4,3", cell(user));
		user = new Bird(-1f, 0f, TypeBird.BIRD_01);
		level.setPosXYBird(user, left);
		assertEquals("0,1", cell(user));
		// Beside a bird in the middle: the free side cell, or below when coming from under it.
		user = new Bird(1.2f, 0f, TypeBird.BIRD_01);
		level.setPosXYBird(user, middle);
		// Even rows put column c at x c, so x 1.2 at the same height sits just left of 2,0 and
		// takes 1,0.
		assertEquals("1,0", cell(user));
		user = new Bird(2.6f, 0.8f, TypeBird.BIRD_01);
		level.setPosXYBird(user, middle);
		assertEquals("2,1", cell(user));
		// From under its left side with the lower-left cell taken: the lower-right cell.
		level.addBird(1, 1, TypeBird.BIRD_00);
		user = new Bird(1.6f, 0.8f, TypeBird.BIRD_01);
		level.setPosXYBird(user, middle);
		assertEquals("2,1", cell(user));
	}

	@Test
	public void onlyTrailingEmptyRowsGo() {
		Level level = new Level(4, 5);
		level.addBird(0, 0, TypeBird.BIRD_00);
		Bird low = level.addBird(0, 2, TypeBird.BIRD_00);
		level.clearEmptyRows();
		// Row 3 is trailing and empty so it goes; row 1 is empty too but lies above row 2 and
		// stays.
		assertEquals(3, level.getCountRow());
		// Only low is counted: the null is skipped and the new bird at 3,0 was never placed in the
		// level.
		assertEquals(1, level.removeBirds(low, null, new Bird(3, 0, TypeBird.BIRD_00)));
		// Removing low leaves rows 1 and 2 empty at the end, so they are trimmed too, down to row
		// 0.
		assertEquals(1, level.getCountRow());
	}

	@Test
	public void mirroredLevelHasABubbleRowAndFlippedCells() {
		Level level = new Level();
		level.init(2, 3, true);
		level.addBird(3, TypeBird.STONE, true);
		assertEquals(cells("0,0 1,0 2,0"), cells(level.getBirds().stream().filter(b -> b != null
				&& b.getType() == TypeBird.BUBBLE).toArray(Bird[]::new)));
		assertEquals(TypeBird.STONE, level.getBird(2, 2).getType());
	}

	@Test
	public void levelIdsMapToTypes() {
		for (TypeBird type : TypeBird.values()) {
			int id = type.getNumInLevel();
			// Every type with a non-negative level id maps back to itself; a type with a negative
			// id has none, and looking that id up gives null.
			assertEquals(type.toString(), id < 0 ? null : type, TypeBird.valueFromLevel(id));
		}
		assertEquals(TypeBird.BIRD_06, TypeBird.valueFromLevel(11));
		assertNull(TypeBird.valueFromLevel(12));
	}

	@Test
	public void storedLevelStates() {
		assertEquals(LevelState.CLOSE, LevelState.getState(""));
		assertEquals(LevelState.COMPLITE, LevelState.getState("COMPLITE"));
		// A lowercase name is rejected with IllegalArgumentException, unlike the empty string.
		assertThrows(IllegalArgumentException.class, () -> LevelState.getState("open"));
	}

	private static Set<String> cells(String list) {
		return new TreeSet<>(Arrays.asList(list.split(" ")));
	}

	private static Set<String> cells(Bird[] birds) {
		Set<String> res = new TreeSet<>();
		for (Bird bird : birds) {
			if (bird != null) {
				res.add(cell(bird));
			}
		}
		return res;
	}

	private static String cell(Bird bird) {
		return bird.getPosX() + "," + bird.getPosY();
	}
}
