/*
 * Holds the file name of the font asset as one constant.
 */
package com.zalrevex.bubble_birds2;

public final class FontsR {
	public static final String font = "font.ttf";
}
