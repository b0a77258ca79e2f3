/*
 * Maps a dimension id to its integer value.
 */
package com.zalrevex.utils.andengine;

public interface IDimension {

	public int getValue(int id);
}
