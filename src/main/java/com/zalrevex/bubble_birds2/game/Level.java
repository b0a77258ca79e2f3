/*
 * Models a level's field as a list of rows, each a fixed-width array of Bird cells with null for
 * empty ones. A grid bird's y equals its row index, and the vertical offset highness is added to
 * it when testing against a shot. Its methods place birds, find the bird a shot hits with
 * getCollision, and choose the cell the shot joins with setPosXYBird. They also gather same-type
 * clusters with getSameTypeBird and birds cut off from row 0 with getFreeBird, then remove birds,
 * trimming empty rows at the end. pack and unpack save the layout and the panda state as text.
 */
package com.zalrevex.bubble_birds2.game;

import com.zalrevex.bubble_birds2.ConstsBirds;
import com.zalrevex.bubble_birds2.LogBB2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class Level {
	private static final String SPLITER = ";";

	private int background;
	/**
	 * birds.get(j)[i] holds the bird in column i of row j, or null.
	 */
	private List<Bird[]> birds;
	/**
	 * Counts addBird calls since init and is read only as the capacity hint in getBirds.
	 */
	private int countBirds;
	private int countInRow;
	private float maxHighness = 0;
	private float highness;
	/**
	 * getRandomBird picks from this many rows at the end of the grid.
	 */
	private static final float LOWEST_ROWS_COUNT = 3.0f;
	/**
	 * Holds the state of three pandas, indexed 0 to 2. pack saves pandaFired and pandaHit, but not
	 * pandaK.
	 */
	private boolean[] pandaFired = new boolean[] { false, false, false };
	private boolean[] pandaHit = new boolean[] { false, false, false };
	private float[] pandaK = new float[] { 0.12f, 0.55f, 0.93f };
	public int number = 0;

	public Level() {
	}

	public Level(int rowsCount, int birdsInRow) {
		this();
		init(rowsCount, birdsInRow, false);
	}

	/**
	 * Resets the grid to rowsCount empty rows. With isLowest, row 0 is filled with BUBBLE birds,
	 * because linear numbers 0 to birdsInRow - 1 all map to row 0.
	 */
	public void init(int rowsCount, int birdsInRow, boolean isLowest) {
		this.countInRow = birdsInRow;
		this.birds = new ArrayList<Bird[]>(rowsCount);
		for (int i = 0; i < rowsCount; i++) {
			birds.add(new Bird[birdsInRow]);
		}
		countBirds = 0;

		if (isLowest) {
			for (int i = 0; i < birdsInRow; i++) {
				addBird(i, TypeBird.BUBBLE, false);
			}
		}
	}

	public Bird addBird(int posX, int posY, TypeBird type) {
		return addBird(new Bird(posX, posY, type));
	}

	/**
	 * Clamps the column into range for storage, but the bird's own posX is not changed. Rows are
	 * appended until row j exists, and a bird already in that cell is overwritten.
	 */
	public Bird addBird(Bird bird) {
		int i = bird.getPosX();
		int j = bird.getPosY();

		if (i < 0) {
			i = 0;
		}

		if (i >= countInRow) {
			i = countInRow - 1;
		}

		while (j >= birds.size()) {
			birds.add(new Bird[countInRow]);
		}
		birds.get(j)[i] = bird;
		countBirds++;
		return bird;
	}

	/**
	 * num is a linear cell number. With 8 per row, num 10 gives column 2, row 1. isAddLowest
	 * mirrors the column and moves one row on, which here gives column 5, row 2.
	 */
	public void addBird(int num, TypeBird type, boolean isAddLowest) {
		int j = num / countInRow;
		int i = num % countInRow;
		if (isAddLowest) {
			i = countInRow - 1 - i;
			j++;
		}
		addBird(i, j, type);
	}

	/**
	 * Flattens the grid row by row and keeps a null for every empty cell, so callers must skip
	 * nulls.
	 */
	public List<Bird> getBirds() {
		List<Bird> res = new ArrayList<Bird>(countBirds);
		for (Bird[] listBirds : birds) {
			for (Bird bird : listBirds) {
				res.add(bird);
			}
		}
		return res;
	}

	public float getMaxHeighness() {
		return maxHighness;
	}

	public void setMaxHeighness(float h) {
		maxHighness = h;
	}

	/**
	 * Set image background level
	 */
	public void setBackground(int resId) {
		background = resId;
	}

	public int getBackground() {
		return background;
	}

	/**
	 * count = 1 gives 0, and each extra screen lowers the value by 16; for example, 3 screens give
	 * -32.
	 */
	public void setScreens(float count) {
		highness = 16.0f * (1 - count);

	}

	public void setHighness(float h) {
		highness = h;
	}

	public float getHighness() {
		return highness;
	}

	public int getCountRow() {
		return birds.size();
	}

	// ////////////////////////LOGIC///////////////////////////////

	private boolean removeBird(int j, int i) {
		Bird[] lst = birds.get(j);
		if (lst[i] == null)
			return false;
		lst[i] = null;
		clearEmptyRows();
		return true;
	}

	public void removeBird(Bird bird) {
		int j = bird.getPosY();
		int i = bird.getPosX();
		removeBird(j, i);
		clearEmptyRows();
	}

	/**
	 * Skips null arguments. The result counts the birds whose cell was already empty.
	 */
	public int removeBirds(Bird... birds) {
		int nocontained = 0;
		for (Bird bird : birds) {
			if (bird != null) {
				if (!removeBird(bird.getPosY(), bird.getPosX())) {
					nocontained += 1;
				}
			}
		}
		clearEmptyRows();
		return nocontained;
	}

	/**
	 * Scans from the last row back and stops at the first row that holds any bird, so empty rows
	 * between filled ones stay.
	 */
	public void clearEmptyRows() {
		for (int rowIndex = birds.size() - 1; rowIndex >= 0; rowIndex--) {
			boolean isRowEmpty = true;
			for (Bird bird : birds.get(rowIndex)) {
				if (bird != null) {
					isRowEmpty = false;
					break;
				}
			}
			if (!isRowEmpty) {
				break;
			}
			birds.remove(rowIndex);
		}
	}

	/**
	 * Walks the rows from the last one back while row index + highness + 2 exceeds the shot's y,
	 * testing each bird at y + highness. For example, with highness 0, y = 5.3 and 8 rows, rows 7
	 * down to 3 are tested. Returns the first bird hit, or null.
	 */
	public Bird getCollision(Bird userBird) {
		for (int j = getCountRow(); j + highness + 2 > userBird.getY()
				&& j > 0; j--) {
			for (Bird bird : birds.get(j - 1)) {
				if (bird != null) {
					if (userBird.isColision(bird.getX(), bird.getY()
							+ highness)) {
						return bird;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns null for any index outside the grid instead of throwing.
	 */
	public Bird getBird(int i, int j) {
		if (i >= 0 && j >= 0 && i < countInRow && j < getCountRow()) {
			return birds.get(j)[i];
		} else {
			return null;
		}
	}

	public Bird[] getHeighbor(Bird bird) {
		int i = bird.getPosX();
		int j = bird.getPosY();
		return getHeighbor(i, j);
	}

	public boolean isTypeHeighbor(Bird bird) {
		boolean res = false;
		for (Bird heighbor : getHeighbor(bird)) {
			if (heighbor != null && heighbor.getType() == bird.getType()) {
				res = true;
				break;
			}
		}
		return res;
	}

	/**
	 * Fills six slots: 0 is left and 1 is right in row j, 2 and 3 are in row j + 1, and 4 and 5
	 * are in row j - 1. Slots that fall off the grid stay null.
	 */
	public Bird[] getHeighbor(int i, int j) {
		Bird[] birdRes = new Bird[6];
		if (j < birds.size()) {
			if (i > 0) {
				birdRes[0] = birds.get(j)[i - 1];
			}
			if (i + 1 < countInRow) {
				birdRes[1] = birds.get(j)[i + 1];
			}
		}
		// even rows are shifted half a cell to the left
		i = (j % 2 == 0) ? i - 1 : i;

		// On even row 2, column 3, the checks cover columns 2 and 3 of rows 1 and 3. On odd row 1,
		// column 3, they cover columns 3 and 4.
		if (birds.size() > j + 1) {
			if (i >= 0) {
				birdRes[2] = birds.get(j + 1)[i];
			}
			if (i + 1 < countInRow) {
				birdRes[3] = birds.get(j + 1)[i + 1];
			}
		}
		if (j > 0) {
			if (i >= 0) {
				birdRes[4] = birds.get(j - 1)[i];
			}
			if (i + 1 < countInRow) {
				birdRes[5] = birds.get(j - 1)[i + 1];
			}
		}
		return birdRes;
	}

	/**
	 * Runs a breadth-first fill from b over neighbours of b's type, skipping frozen neighbours. b
	 * itself is included even when frozen, and an exploded b gives an empty array.
	 */
	public Bird[] getSameTypeBird(Bird b) {
		if (b.isExploded())
			return new Bird[] {};
		TypeBird type = b.getType();
		LinkedList<Bird> res = new LinkedList<Bird>();
		int j, i;
		// Sizes the visited table to include b's row even when b lies past the current last row.
		j = Math.max(birds.size(), b.getPosY() + 1);
		i = countInRow;
		boolean[][] isContein = new boolean[i][];
		for (i = 0; i < countInRow; i++) {
			isContein[i] = new boolean[j];
		}
		isContein[b.getPosX()][b.getPosY()] = true;
		res.add(b);
		// res doubles as the queue: index walks forward while new birds are appended behind it.
		for (int index = 0; index < res.size(); index++) {
			Bird bird = res.get(index);
			for (Bird tmp : getHeighbor(bird)) {
				if (tmp != null && !tmp.isFreezed()) {
					if (tmp.getType() == type) {
						if (!isContein[tmp.getPosX()][tmp.getPosY()]) {
							isContein[tmp.getPosX()][tmp.getPosY()] = true;
							res.add(tmp);
						}

					}
				}

			}
		}
		return res.toArray(new Bird[] {});
	}

	/**
	 * Returns the birds not linked through neighbours to any bird in row 0. Every cell starts in
	 * res, and each bird reached from row 0 is removed, so empty cells stay in the result as
	 * nulls.
	 */
	public Bird[] getFreeBird() {
		List<Bird> res = getBirds();
		LinkedList<Bird> stack = new LinkedList<Bird>();
		boolean[][] isContein = new boolean[countInRow][];
		int j = birds.size();
		for (int i = 0; i < countInRow; i++) {
			isContein[i] = new boolean[j];
		}
		for (Bird tmp : birds.get(0)) {
			if (tmp != null) {
				isContein[tmp.getPosX()][tmp.getPosY()] = true;
				stack.add(tmp);
				res.remove(tmp);
			}
		}
		while (!stack.isEmpty() && !res.isEmpty()) {
			Bird bird = stack.poll();
			for (Bird tmp : getHeighbor(bird)) {
				if (tmp != null) {
					if (!isContein[tmp.getPosX()][tmp.getPosY()]) {
						isContein[tmp.getPosX()][tmp.getPosY()] = true;
						stack.add(tmp);
						res.remove(tmp);
					}
				}
			}
		}
		return res.toArray(new Bird[] {});
	}

	// ///////////////////////STORE-WORK//////////////////////

	public String pack() {
		System.out.println("BB2 level packed");
		// The layout is background;countInRow;rowCount;highness;maxHighness, then three pandaFired
		// values and three pandaHit values, then number. After that comes one Bird.pack entry per
		// bird, each followed by ';'.
		StringBuilder tmp = new StringBuilder();
		tmp.append(background);
		tmp.append(SPLITER);

		tmp.append(countInRow);
		tmp.append(SPLITER);

		tmp.append(getCountRow());
		tmp.append(SPLITER);

		tmp.append(highness);
		tmp.append(SPLITER);

		tmp.append(maxHighness);
		tmp.append(SPLITER);

		tmp.append(pandaFired[0]);
		tmp.append(SPLITER);
		tmp.append(pandaFired[1]);
		tmp.append(SPLITER);
		tmp.append(pandaFired[2]);
		tmp.append(SPLITER);
		tmp.append(pandaHit[0]);
		tmp.append(SPLITER);
		tmp.append(pandaHit[1]);
		tmp.append(SPLITER);
		tmp.append(pandaHit[2]);
		tmp.append(SPLITER);
		tmp.append(number);
		tmp.append(SPLITER);

		for (Bird[] aBird : birds) {
			for (Bird bird : aBird) {
				if (bird != null) {
					tmp.append(bird.pack());
					tmp.append(SPLITER);
				}
			}
		}
		return tmp.toString();
	}

	/**
	 * Reads the fields in pack order, and fields from index 12 on are birds. String.split drops
	 * the empty entry after the final ';'. Fewer than six fields gives null.
	 */
	public static Level unpack(String str) {
		System.out.println("BB2 level unpacked " + str);
		String[] args = str.split(SPLITER);
		if (args.length < 6) {
			return null;
		} else {
			int background = Integer.parseInt(args[0]);
			int columnCount = Integer.parseInt(args[1]);
			int rowCount = Integer.parseInt(args[2]);
			float highness = Float.parseFloat(args[3]);
			float maxHigness = Float.parseFloat(args[4]);
			// Starts the level with rowCount empty rows, so birds land in their saved rows. pandaK
			// keeps its defaults.
			Level level = new Level(rowCount, columnCount);
			level.background = background;
			level.maxHighness = maxHigness;
			level.highness = highness;
			level.pandaFired[0] = Boolean.parseBoolean(args[5]);
			level.pandaFired[1] = Boolean.parseBoolean(args[6]);
			level.pandaFired[2] = Boolean.parseBoolean(args[7]);
			level.pandaHit[0] = Boolean.parseBoolean(args[8]);
			level.pandaHit[1] = Boolean.parseBoolean(args[9]);
			level.pandaHit[2] = Boolean.parseBoolean(args[10]);
			level.number = Integer.parseInt(args[11]);
			for (int i = 12; i < args.length; i++) {
				level.addBird(Bird.unpack(args[i]));
			}
			return level;
		}

	}

	/**
	 * Chooses the cell that the shot userBird takes after hitting bird. The result is stored only
	 * as grid indices, and x and y are not changed.
	 */
	public void setPosXYBird(Bird userBird, Bird bird) {
		// Uses -1 (the left side) when bird lies to the right of the shot, and +1 otherwise.
		int i = bird.getX() > userBird.getX() ? -1 : 1;
		int j = 0;
		// Moves to row posY + 1 when the shot is more than DIFFIRENT_HIGHNESS_FOR_JOIN_ROW further
		// along y than bird, or when the side cell is taken or off the grid.
		if ((userBird.getY() - (bird.getY() + highness)) > ConstsBirds.DIFFIRENT_HIGHNESS_FOR_JOIN_ROW
				|| (getBird(bird.getPosX() + i, bird.getPosY() + j)) != null
				|| bird.getPosX() + i >= countInRow
				|| bird.getPosX() + i < 0) {
			j = 1;
			i = i < 0 ? 0 : i;
			// Maps the side choice to one of the two touching cells in the next row, allowing for
			// the row shift. If that cell is taken, the other one is used: on an even row -1
			// becomes 0 and 0 becomes -1, and on an odd row 0 and 1 swap.
			int i2 = bird.getPosY() % 2 == 0 ? i - 1 : i;
			if ((getBird(bird.getPosX() + i2, bird.getPosY() + j)) != null) {
				i2 = Math.abs(Math.abs(i2) - 1);
				i2 = bird.getPosY() % 2 == 0 ? i2 * -1 : i2;
			}
			i = i2;
		}
		// When past the right edge, steps one column left and then moves on through the rows until
		// an empty cell is found.
		if ((bird.getPosX() + i) >= countInRow) {
			i--;
			LogBB2.d("Join userBird (%s,%s)", bird.getPosX() + i, bird.getY()
					+ j);
			while ((getBird(bird.getPosX() + i, bird.getPosY() + j)) != null) {
				j += 1;
			}
		}
		// When past the left edge, steps one column right.
		if ((bird.getPosX() + i) < 0) {
			i++;
			LogBB2.d("Join userBird (%s,%s)", bird.getPosX() + i, bird.getY()
					+ j);
		}
		userBird.setPosIJ(bird.getPosX() + i, bird.getPosY() + j);
	}

	/**
	 * Returns the internal array, so a caller's changes alter this level.
	 */
	public boolean[] getPandaFired() {
		return pandaFired;
	}

	public void setPandaFired(boolean[] pandaFired) {
		this.pandaFired = pandaFired;
	}

	public float[] getPandaK() {
		return pandaK;
	}

	public void setPandaK(float[] pandaK) {
		this.pandaK = pandaK;
	}

	public boolean getPandaHit(int i) {
		return pandaHit[i];
	}

	/**
	 * Picks one of the last three rows at random (c is 1 to 3), then one of its unfrozen colour
	 * birds uniformly. That bird is marked with hatchEgg and returned. The result is null when
	 * that row does not exist or holds no such bird.
	 */
	public Bird getRandomBird() {
		Bird bird = null;
		Random r = new Random();
		int c = (int) (r.nextFloat() * LOWEST_ROWS_COUNT) + 1;
		if (getCountRow() - c >= 0) {
			Bird[] row = birds.get(getCountRow() - c);
			int counter = 0;
			for (int i = 0; i < row.length; i++) {
				if (row[i] != null && !row[i].isFreezed() && row[i].isColorBird())
					counter++;
			}
			if (counter != 0) {
				// The second pass maps the chosen rank back to a column.
				int chosen = r.nextInt(counter);
				int slot = 0;
				counter = 0;
				for (int i = 0; i < row.length; i++) {
					if (row[i] != null && !row[i].isFreezed() && row[i].isColorBird()) {
						if (counter == chosen) {
							slot = i;
						}
						counter++;
					}
				}
				row[slot].hatchEgg();
				bird = row[slot];
			}
		}
		return bird;
	}

	/**
	 * Marks the first panda not yet hit and returns its index. Once all three are hit, it marks
	 * panda 2 again and returns 2.
	 */
	public int addPandaHit() {
		int num_panda = 0;
		if (!pandaHit[0]) {
			pandaHit[0] = true;
		} else if (!pandaHit[1]) {
			pandaHit[1] = true;
			num_panda = 1;
		} else {
			pandaHit[2] = true;
			num_panda = 2;
		}
		return num_panda;
	}
}
