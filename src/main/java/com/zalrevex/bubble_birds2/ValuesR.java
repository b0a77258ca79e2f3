package com.zalrevex.bubble_birds2;

/**
 * Keys of the dimension ids in values.properties: text sizes, strokes and shadows end in ".size",
 * other ids above zero in ".y" and the rest in ".x", for example -44 gives "-44.x".
 */
public final class ValuesR {
	private static final int[] SIZES = { 9, 10, 32, 55, 57, 99, 109, 110, 115 };

	public static String getKeyById(int id) {
		for (int size : SIZES) {
			if (size == id)
				return id + ".size";
		}
		return id + (id > 0 ? ".y" : ".x");
	}
}
