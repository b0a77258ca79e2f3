/*
 * Enumerates the game's sound effects as constants: numbered variant sets (seven START_FLY, eight
 * FALL and seven POP entries) alongside single cues such as COIN, FREEZE and PANDA_FLEE.
 */
package com.zalrevex.bubble_birds2.sounds;

public enum BBSound {
    CLICK_BOTTON,

    START_FLY_1,
    START_FLY_2,
    START_FLY_3,
    START_FLY_4,
    START_FLY_5,
    START_FLY_6,
    START_FLY_7,
    START_FLY_BOMB,
    START_FLY_GOOD,
    START_FLY_RANDOM,

    EXPLODE_BOMB,
    EXPLODE_ICE,
    FREEZE,
    JOIN,
    EXPLODE_STONE,
    STONE_FALL,
    EXPLODE,

    COIN,

    FALL_1,
    FALL_2,
    FALL_3,
    FALL_4,
    FALL_5,
    FALL_6,
    FALL_7,
    FALL_8,

    POP_1,
    POP_2,
    POP_3,
    POP_4,
    POP_5,
    POP_6,
    POP_7,

    GNASH,

    HATCH,

    HIT_EGG,

    PANDA,
    PANDA_FLEE
}
