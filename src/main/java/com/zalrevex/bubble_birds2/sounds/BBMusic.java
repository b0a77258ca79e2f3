/*
 * Names the game's music tracks; one constant, for the menu.
 */
package com.zalrevex.bubble_birds2.sounds;

public enum BBMusic {
    MENU
}
