package com.zalrevex.bubble_birds2.game;

/**
 * A direction. The zero vector means no bird is in flight.
 */
public class Vector2 {

	private float x;
	private float y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public boolean isZero() {
		return x == 0 && y == 0;
	}

	/**
	 * Changes this vector in place.
	 */
	public void invertX() {
		x = -x;
	}
}
