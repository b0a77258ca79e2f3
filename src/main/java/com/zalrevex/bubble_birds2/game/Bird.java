/*
 * Represents one bird: its grid cell (column posX, row posY), its float position in game units,
 * its type and its state flags for exploded, falling, frozen and egg. The position setters pass
 * each change on to the attached ViewBird, if there is one. pack and unpack turn the cell, the
 * type number and the frozen flag into text and back.
 */
package com.zalrevex.bubble_birds2.game;

public class Bird {

	/**
	 * Separates the fields in pack output. Level uses ';' between birds, so the two separators do
	 * not clash.
	 */
	private static final String SPLITER = ":";
	private int posX;
	private int posY;
	private ViewBird viewBird;
	private TypeBird type;
	private boolean exploded = false;
	private boolean freeFall = false;
	private boolean freezed = false;
	private boolean hatchEgg = false;

	public boolean isColorBird() {
		return type.isColorBird();
	}
	private float x;
	private float y;

	public Bird(float x, float y, TypeBird type) {
		this.type = type;
		this.x = x;
		this.y = y;
	}

	/**
	 * Odd rows sit half a cell to the right. For example, i = 3, j = 1 gives x = 3.5, y = 1, while
	 * i = 3, j = 2 gives x = 3, y = 2.
	 */
	public Bird(int i, int j, TypeBird type) {
		this(i + j % 2 * 0.5f, j, type);
		this.posX = i;
		this.posY = j;
	}

	public TypeBird getType() {
		return type;
	}

	public void setType(TypeBird type) {
		this.type = type;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
		if (viewBird != null) {
			viewBird.setPosXY(x, y);
		}
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
		if (viewBird != null) {
			viewBird.setPosXY(x, y);
		}
	}

	public void setPosition(float x, float y) {
		this.y = y;
		this.x = x;
		if (viewBird != null) {
			viewBird.setPosXY(x, y);
		}
	}

	/**
	 * velosity scales the direction vector, and the view follows through setPosition.
	 */
	public void move(Vector2 v, float velosity) {
		setPosition(x + v.getX() * velosity, y + v.getY() * velosity);
	}

	public void setPosIJ(int posX, int posY) {
		this.posX = posX;
		this.posY = posY;
	}

	public int getPosY() {
		return posY;
	}

	public int getPosX() {
		return posX;
	}

	public void setViewBird(ViewBird viewBird) {
		this.viewBird = viewBird;
	}

	public ViewBird getViewBird() {
		return viewBird;
	}

	/**
	 * Compares the squared distance with 0.95, so two birds collide when their centres are closer
	 * than about 0.975 units, which is just under one cell.
	 */
	public boolean isColision(float otherX, float otherY) {
		float dx = x - otherX;
		float dy = y - otherY;
		return dx * dx + dy * dy < 0.95f;
	}

	public boolean isExploded() {
		return exploded;
	}

	public boolean isFreeFall() {
		return freeFall;
	}

	public void explode() {
		exploded = true;
	}

	/**
	 * A falling bird also counts as exploded, so isExploded returns true for it.
	 */
	public void freeFall() {
		exploded = true;
		freeFall = true;
	}

	public void freeze() {
		freezed = true;
	}

	public boolean isFreezed() {
		return freezed;
	}
	
	public void hatchEgg() {
		hatchEgg = true;
	}
	
	public boolean isHatchEgg() {
		return hatchEgg;
	}
	
	public void setHatchEgg(boolean isHatch) {
		hatchEgg = isHatch;
	}

	public void unfreeze() {
		freezed = false;
	}

	/**
	 * Produces posX:posY:typeNum:frozen, for example "3:1:2:1". The exploded, falling and egg
	 * flags are not kept.
	 */
	public String pack() {
		String tmp = new String();
		tmp += posX;
		tmp += SPLITER;
		tmp += posY;
		tmp += SPLITER;
		tmp += type.getNumInLevel();
		tmp += SPLITER;
		tmp += freezed? 1 : 0;
		return tmp;
	}

	/**
	 * Rebuilds the bird through the grid constructor, so x and y are recomputed from the cell. Any
	 * nonzero fourth field means frozen. Fewer than four fields or non-numeric text throws.
	 */
	public static Bird unpack(String str) {
		String[] args = str.split(SPLITER);
		int x = Integer.parseInt(args[0]);
		int y = Integer.parseInt(args[1]);
		int typeNum = Integer.parseInt(args[2]);
		int freezeFlag = Integer.parseInt(args[3]);
		Bird bird = new Bird(x, y, TypeBird.valueFromLevel(typeNum));
		bird.freezed = freezeFlag != 0 ? true: false;
		return bird;
	}

	public String toString() {
		return "(x,y)" + pack();
	}
}
