/*
 * Declares asset path constants for menu backgrounds, buttons, shop images and in-game art, and
 * BBAssetsResources implements this interface so it can use them unqualified. Entries ending in
 * .jpg or .png are complete file names. Entries without an extension are base names that the
 * button-drawable helpers complete with suffixes such as .png or _press.png. A few entries are
 * bare prefixes or suffixes that must be joined to a folder or a number before use.
 */
package com.zalrevex.bubble_birds2;

public interface AR {
	String BG_MAIN = "menu/menu.jpg"; 
	String BG_ABOUT = "menu/about.jpg"; 
	String BG_INSTUCTIONS = "menu/instructions.jpg"; 
	String BG_OPTIONS = "menu/options.jpg"; 
	String BG_SCOREBOARD = "menu/scoreboard.jpg"; 
	
	String BG_SPLASH = "menu/splashscreen.png";
	/**
	 * Base name with no extension, meant to be completed by a suffix such as .png for the normal
	 * image or _press.png for the pressed one.
	 */
	String BTN_SHOP = "menu/buttons/button_shop_pause"; 
	String BTN_MENU_NEWGAME = "menu/buttons/button_menu_newgame"; 
	String BTN_MENU_PLAY = "menu/buttons/button_menu_play"; 
	/**
	 * Full file names, unlike the neighbouring base names; getFileNameWithoutSuffixButton strips
	 * only .png, so these .jpg names pass through it unchanged.
	 */
	String BTN_MENU_SOUND_OFF = "menu/buttons/button_sound_off_menu.jpg"; 
	String BTN_MENU_SOUND_ON = "menu/buttons/button_sound_on_menu.jpg"; 
	
	
	String BTN_MENU_INSTRUCTIONS = "menu/buttons/button_qest_menu"; 
	String BTN_MENU_ABOUT = "menu/buttons/button_menu_about"; 
	String BTN_MENU_SCOREBOARD = "menu/buttons/button_menu_scoreboard"; 
	
	
	String BTN_MENU_FEEDBACK = "menu/buttons/button_menu_feedback"; 
	String BTN_MENU_SHOP = "menu/buttons/button_shop_menu"; 
	String BTN_SHOP_LS = "menu/buttons/button_shop_level"; 
			
	String BTN_LEVEL_SELECTOR = "menu/buttons/button_level_pause"; 
	String BTN_CONTINUE = "menu/buttons/button_continue_pause"; 
			
	String SHOP_PLANK = "menu/buttons/plashka_1_shop.png";
	String BTN_100COINS_ACTIVE = "menu/buttons/button_freecoins_shop"; 
	/**
	 * Complete file name for the inactive look, while the active entry above is a base name.
	 */
	String BTN_100COINS_INACTIVE = "menu/buttons/button_freecoins_shop_press.png"; 
			
	String BUY_ACTIVE = "menu/buttons/button_buy_shop";
	String BUY_INACTIVE = "menu/buttons/button_buy_shop_press.png";
	String BUY_FILLUP = "menu/buttons/button_fillup_shop";
	String BUY_FILLUP1 = "menu/buttons/button_099$_shop1";
	String BUY_FILLUP2 = "menu/buttons/button_199$_shop1";
	String BUY_FILLUP3 = "menu/buttons/button_299$_shop1";
	
	
	String IMG_100COINS = "menu/buttons/100coins_shop.png";
	String IMG_BOMB = "menu/buttons/bomb_bird_shop.png";
	String IMG_GOOD = "menu/buttons/nishtyak_bird_shop.png";
	String IMG_NOADS = "menu/buttons/no_ads_shop.png";
	
	String SPACER = "menu/buttons/spacer.png";
	String SPACER_320_480 = "menu/buttons/spacer320.png";
			
	String BTN_EASY = "menu/buttons/button_easy_diff";
	String BTN_NORMAL = "menu/buttons/button_normal_diff";
	String BTN_HARD = "menu/buttons/button_hard_diff";
	
	/**
	 * Prefix only; a number and an extension still have to be appended.
	 */
	String N_STARS = "menu/buttons/stars_";
	
	/**
	 * These start with a slash and name no folder, so they are tails to join to a folder path,
	 * like the bg/<n>/bg.jpg names built in BBAssetsResources.
	 */
	String BACKGROUNDS = "/bg.jpg";
	String DEADLINE = "/line.png";
	String NEST = "/nest.png";
	/**
	 * Folder prefix with a trailing slash, to be followed by a bird folder name.
	 */
	String FALLING_BIRD = "birds/";
	String INSTRUCTION_EGG = "egg/7.png";
}
