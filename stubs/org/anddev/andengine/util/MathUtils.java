// Stand-in for the engine: the math helpers the game calls.
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random();

	public static int nextPowerOfTwo(final float pValue) {
		int result = 1;
		while (result < pValue) {
			result <<= 1;
		}
		return result;
	}

	/** Inclusive at both ends. */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}
