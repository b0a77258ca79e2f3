/*
 * Lists the level states. getState turns empty text into CLOSE and any other text into the
 * constant of that name.
 */
package com.zalrevex.bubble_birds2.game;

public enum LevelState {
	CLOSE,
	COMPLITE,
	OPEN,
	CAN_BUY;
	
	public static LevelState getState(String str) {
		LevelState state = CLOSE;
		if(!str.isEmpty()) {
			state = LevelState.valueOf(str);
		}
		return state;
	}
}
