/*
 * Groups asset path constants by folder in nested static classes: a properties file name, sound
 * effect paths under sounds/, a background-music folder and a levels folder. Each sound constant
 * is built by prefixing its folder's PATH, so moving a folder means changing one value. All values
 * are compile-time constant strings, which are inlined into classes that use them, so those
 * classes need recompiling after a change. BBAssetsResources builds background music names by
 * appending a 1-based number and .ogg to sounds.bg.PATH; index 0 gives sounds/bg/1.ogg.
 */
package com.zalrevex.bubble_birds2;

public final class AssetsR {
    public static final String values = "values.properties";

    public static final class sounds
    {
            /**
             * Trailing slash is required, since file names are concatenated directly after it.
             */
            public static final String PATH = "sounds/";
            public static final String pop1 = PATH + "pop1.mp3";
            
            public static final String num_1_music = PATH + "1_music.mp3";
            public static final String num_2_button = PATH + "2_button.mp3";
            public static final String num_6__stone_drop = PATH + "6__stone_drop.mp3";
            public static final String num_7_frozen = PATH + "7_frozen.mp3";
            public static final String num_8_ice_xploison = PATH + "8_ice_xploison.mp3";
            public static final String num_9_xploison = PATH + "9_xploison.mp3";
            public static final String num_10_coins = PATH + "10_coins.mp3";
            public static final String num_12_bomb = PATH + "12_bomb.mp3";
            public static final String num_16_bird_01 = PATH + "16_bird-01.mp3";
            public static final String num_17_bird_01 = PATH + "17_bird-01.mp3";
            public static final String num_18_bird_01 = PATH + "18_bird-01.mp3";
            public static final String num_19_bird_01 = PATH + "19_bird-01.mp3";
            public static final String num_20_bird_01 = PATH + "20_bird-01.mp3";
            public static final String num_21_bird_01 = PATH + "21_bird-01.mp3";
            /**
             * This file name uses an underscore before 01, unlike the hyphen in numbers 16 to 21,
             * and the constant must match the asset name exactly.
             */
            public static final String num_22_bird_01 = PATH + "22_bird_01.mp3";
            public static final String num_23_bomb = PATH + "23_bomb.mp3";
            public static final String num_24_bird = PATH + "24_bird.mp3";
            public static final String num_30_fall = PATH + "30_fall.mp3";
            public static final String num_31_fall = PATH + "31_fall.mp3";
            public static final String num_32_fall = PATH + "32_fall.mp3";
            public static final String num_33_fall = PATH + "33_fall.mp3";
            public static final String num_34_fall = PATH + "34_fall.mp3";
            public static final String num_35_fall = PATH + "35_fall.mp3";
            public static final String num_36_fall = PATH + "36_fall.mp3";
            public static final String num_41_pop = PATH + "41_pop.mp3";
            public static final String num_42_pop = PATH + "42_pop.mp3";
            public static final String num_43_pop = PATH + "43_pop.mp3";
            public static final String num_44_pop = PATH + "44_pop.mp3";
            public static final String num_45_pop = PATH + "45_pop.mp3";
            public static final String num_46_pop = PATH + "46_pop.mp3";
            public static final String num_47_pop = PATH + "47_pop.mp3";
            public static final String num_50_gnash = PATH + "50_gnash.mp3";
            public static final String num_51_hatch = PATH + "51_hatch.mp3";
            public static final String num_52_hit_egg = PATH + "52_hit_egg.mp3";
            public static final String num_53_panda = PATH + "53_panda.mp3";
            public static final String num_54_panda_flee = PATH + "54_panda_flee.mp3";
            
            
            public static final class bg
            {
                    /**
                     * Qualified as sounds.PATH because a bare PATH here would refer to this field
                     * itself inside its own initializer.
                     */
                    public static final String PATH = sounds.PATH  + "bg/";
            }
    }
    
    public static final class levels
    {
            /**
             * Folder prefix only, meant to be joined with a level file name.
             */
            public static final String PATH = "levels/";

    }
}
