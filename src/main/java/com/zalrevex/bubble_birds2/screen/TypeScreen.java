/*
 * Identifiers for the screens, used as keys in the screen view's EnumMap.
 */
package com.zalrevex.bubble_birds2.screen;

public enum TypeScreen {
    GAME, MAIN_MENU, MENU_ABOUT, SPLASHSCREEN, MENU_INSTRUCTIONS, MENU_SCOREBOARD, MENU_OPTIONS, SELECT_LEVEL;
}
