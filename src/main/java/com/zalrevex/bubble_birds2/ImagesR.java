/*
 * Maps image assets to relative path strings through a tree of nested classes that mirrors the
 * folder tree. Each folder class declares its own PATH as the parent PATH plus its folder name,
 * and each file constant adds a file name to the nearest PATH. So ImagesR.birds.fly.bomb yields
 * "birds/fly/bomb.png". All values are compile-time constants and are inlined into callers, so
 * renaming a folder needs only its one PATH segment changed here, followed by a rebuild of the
 * users. Numbered folders and frames use num_N names because a Java identifier cannot start with a
 * digit.
 */
package com.zalrevex.bubble_birds2;

public final class ImagesR {
	/**
	 * Top-level files sit at the asset root with no folder prefix, so this value is just
	 * "ceiling.png".
	 */
	public static final String ceiling = "ceiling.png";
	public static final String deadline = "deadline.png";
	public static final String button_menu = "button_menu.png";
	
	/**
	 * Bird sprite folders, one nested class per kind; every PATH under it starts with "birds/".
	 */
	public static final class birds {
		/**
		 * Inside a nested class, the simple name PATH means that class's own field, which hides
		 * this one, so the children reach this value as birds.PATH.
		 */
		public static final String PATH = "birds/";
		public static final class stone {
			/**
			 * Resolves to "birds/stone/"; this kind has only one frame.
			 */
			public static final String PATH = birds.PATH + "stone/";
			/**
			 * Has to follow PATH, because reading a static field by simple name before its
			 * declaration is an illegal forward reference. The value is "birds/stone/1.png".
			 */
			public static final String num_1 = PATH + "1.png";
		}
		public static final class random {
			public static final String PATH = birds.PATH + "random/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		public static final class ice {
			public static final String PATH = birds.PATH + "ice/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		public static final class bubble {
			public static final String PATH = birds.PATH + "bubble/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		/**
		 * Seven numbered frames plus the named images good, bomb and random, all under
		 * "birds/fly/".
		 */
		public static final class fly {
			public static final String PATH = birds.PATH + "fly/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
			public static final String num_4 = PATH + "4.png";
			public static final String num_5 = PATH + "5.png";
			public static final String num_6 = PATH + "6.png";
			public static final String num_7 = PATH + "7.png";
			/**
			 * Value "birds/fly/good.png". This String field only shares its name with the sibling
			 * class birds.good; the two are unrelated.
			 */
			public static final String good = PATH + "good.png";
			public static final String bomb = PATH + "bomb.png";
			public static final String random = PATH + "random.png";
		}
		public static final class bomb {
			public static final String PATH = birds.PATH + "bomb/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		public static final class freeze {
			public static final String PATH = birds.PATH + "freeze/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		public static final class coin {
			public static final String PATH = birds.PATH + "coin/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		/**
		 * Same numbered and named files as fly plus a stone image, eleven constants in all under
		 * "birds/eggs/".
		 */
		public static final class eggs {
			public static final String PATH = birds.PATH + "eggs/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
			public static final String num_4 = PATH + "4.png";
			public static final String num_5 = PATH + "5.png";
			public static final String num_6 = PATH + "6.png";
			public static final String num_7 = PATH + "7.png";
			public static final String good = PATH + "good.png";
			public static final String bomb = PATH + "bomb.png";
			public static final String stone = PATH + "stone.png";
			public static final String random = PATH + "random.png";
		}
		public static final class key {
			public static final String PATH = birds.PATH + "key/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		public static final class good {
			public static final String PATH = birds.PATH + "good/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		/**
		 * The numbered kinds 1 to 7 each have three frames. For num_1 the folder is "birds/1/" and
		 * its first frame is "birds/1/1.png".
		 */
		public static final class num_1 {
			public static final String PATH = birds.PATH + "1/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		public static final class num_2 {
			public static final String PATH = birds.PATH + "2/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		public static final class num_3 {
			public static final String PATH = birds.PATH + "3/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		public static final class num_4 {
			public static final String PATH = birds.PATH + "4/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		public static final class num_5 {
			public static final String PATH = birds.PATH + "5/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		public static final class num_6 {
			public static final String PATH = birds.PATH + "6/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		
		public static final class num_7 {
			public static final String PATH = birds.PATH + "7/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
	}

	/**
	 * Backgrounds: five numbered sets, each with one bg.jpg and one nest.png.
	 */
	public static final class bg {
		public static final String PATH = "bg/";
		public static final class num_1 {
			/**
			 * The type is written as ImagesR.bg because this class declares a String field named
			 * bg. In an expression the simple name bg would mean that field, which obscures the
			 * type, and a String has no PATH. Resolves to "bg/1/".
			 */
			public static final String PATH = ImagesR.bg.PATH + "1/";
			/**
			 * Field named bg inside class bg.num_1. From outside it is read as
			 * ImagesR.bg.num_1.bg, which gives "bg/1/bg.jpg".
			 */
			public static final String bg = PATH + "bg.jpg";
			public static final String nest = PATH + "nest.png";
		}
		
		public static final class num_2 {
			public static final String PATH = ImagesR.bg.PATH + "2/";
			public static final String bg = PATH + "bg.jpg";
			public static final String nest = PATH + "nest.png";
		}
		
		public static final class num_3 {
			public static final String PATH = ImagesR.bg.PATH + "3/";
			public static final String bg = PATH + "bg.jpg";
			public static final String nest = PATH + "nest.png";
		}
		
		public static final class num_4 {
			public static final String PATH = ImagesR.bg.PATH + "4/";
			public static final String bg = PATH + "bg.jpg";
			public static final String nest = PATH + "nest.png";
		}
		
		public static final class num_5 {
			public static final String PATH = ImagesR.bg.PATH + "5/";
			public static final String bg = PATH + "bg.jpg";
			public static final String nest = PATH + "nest.png";
		}
	}

	/**
	 * Explosion frames. The number of frames differs by kind: stone has 3, bomb has 9, and key,
	 * bubble, ice, coin and num_1 to num_7 have 2 each.
	 */
	public static final class explosions {
		public static final String PATH = "explosions/";
		
		public static final class stone {
			public static final String PATH = explosions.PATH + "stone/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
		}
		public static final class bomb {
			/**
			 * Holds the longest sequence, frames 1 to 9 under "explosions/bomb/".
			 */
			public static final String PATH = explosions.PATH + "bomb/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
			public static final String num_4 = PATH + "4.png";
			public static final String num_5 = PATH + "5.png";
			public static final String num_6 = PATH + "6.png";
			public static final String num_7 = PATH + "7.png";
			public static final String num_8 = PATH + "8.png";
			public static final String num_9 = PATH + "9.png";
		}
		public static final class key {
			public static final String PATH = explosions.PATH + "key/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png"; 
		}
		public static final class bubble {
			public static final String PATH = explosions.PATH + "bubble/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		public static final class ice {
			public static final String PATH = explosions.PATH + "ice/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		public static final class coin {
			public static final String PATH = explosions.PATH + "coin/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_1 {
			/**
			 * Same num_N scheme as the birds, here with two frames: "explosions/1/1.png" and
			 * "explosions/1/2.png".
			 */
			public static final String PATH = explosions.PATH + "1/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_2 {
			public static final String PATH = explosions.PATH + "2/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_3 {
			public static final String PATH = explosions.PATH + "3/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_4 {
			public static final String PATH = explosions.PATH + "4/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_5 {
			public static final String PATH = explosions.PATH + "5/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_6 {
			public static final String PATH = explosions.PATH + "6/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
		
		public static final class num_7 {
			public static final String PATH = explosions.PATH + "7/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
		}
	}

	/**
	 * Menu screen images under "menu/", a mix of jpg and png files, plus a buttons subfolder.
	 */
	public static final class menu {
		public static final String PATH = "menu/";
		public static final String about = PATH + "about.jpg";
		public static final String instructions = PATH + "instructions.jpg";
		public static final String level_selector = PATH + "level_selector.jpg";
		public static final String options = PATH + "options.jpg";
		public static final String scoreboard = PATH + "scoreboard.jpg";
		/**
		 * String field named menu inside class menu, with value "menu/menu.jpg". Because of this
		 * field, code nested in menu must name the type as ImagesR.menu.
		 */
		public static final String menu = PATH + "menu.jpg";
		public static final String begunok_scroll = PATH + "begunok_scroll.png";
		public static final String line_scroll = PATH + "line_scroll.png";
		public static final String splashscreen = PATH + "splashscreen.png";
		
		public static final class buttons {
			/**
			 * ImagesR.menu.PATH is needed because the simple name menu here would resolve to the
			 * String field of the enclosing class and fail to compile. Resolves to
			 * "menu/buttons/".
			 */
			public static final String PATH = ImagesR.menu.PATH + "buttons/";
			public static final String spacer = PATH + "spacer.png";
			/**
			 * Most buttons come in sets: a base image, a _press variant, and for some a _no_aktive
			 * variant. The file names are used as they stand, so a constant must match its file on
			 * disk letter for letter.
			 */
			public static final String options_clear_scoreboard = PATH + "options_clear_scoreboard.png";
			public static final String button_easy_diff = PATH + "button_easy_diff.png";
			public static final String button_easy_diff_press = PATH + "button_easy_diff_press.png";
			public static final String button_hard_diff = PATH + "button_hard_diff.png";
			public static final String button_hard_diff_press = PATH + "button_hard_diff_press.png";
			public static final String button_menu_about = PATH + "button_menu_about.png";
			public static final String button_menu_about_press = PATH + "button_menu_about_press.png";
			public static final String button_menu_instructions = PATH + "button_menu_instructions.png";
			public static final String button_menu_options = PATH + "button_menu_options.png";
			public static final String button_menu_play = PATH + "button_menu_play.png";
			public static final String button_menu_play_press = PATH + "button_menu_play_press.png";
			public static final String button_menu_scoreboard = PATH + "button_menu_scoreboard.png";
			public static final String button_menu_scoreboard_press = PATH + "button_menu_scoreboard_press.png";
			public static final String button_normal_diff = PATH + "button_normal_diff.png";
			public static final String button_normal_diff_press = PATH + "button_normal_diff_press.png";
			/**
			 * The sound, qest and shop buttons are jpg while most buttons around them are png. The
			 * extension is part of each constant, so a change of file format needs an edit here.
			 */
			public static final String button_sound_off_menu = PATH + "button_sound_off_menu.jpg";
			public static final String button_sound_on_menu = PATH + "button_sound_on_menu.jpg";
			public static final String button_qest_menu = PATH + "button_qest_menu.jpg";
			public static final String button_qest_menu_press = PATH + "button_qest_menu_press.jpg";
			public static final String button_shop_menu = PATH + "button_shop_menu.jpg";
			public static final String button_shop_menu_press = PATH + "button_shop_menu_press.jpg";
			public static final String button_shop_level = PATH + "button_shop_level.jpg";
			public static final String button_shop_level_press = PATH + "button_shop_level_press.jpg";
			
			public static final String back_levels = PATH + "back_levels.png";
			public static final String level_close = PATH + "level_close.png";
			public static final String level_close_close = PATH + "level_close_close.png";
			public static final String level_open = PATH + "level_open.png";
			public static final String level_open_press = PATH + "level_open_press.png";
			
			/**
			 * Four images, stars_0 to stars_3, one for each count from zero to three.
			 */
			public static final String stars_0 = PATH + "stars_0.png";
			public static final String stars_1 = PATH + "stars_1.png";
			public static final String stars_2 = PATH + "stars_2.png";
			public static final String stars_3 = PATH + "stars_3.png";
			
			public static final String button_continue_pause = PATH + "button_continue_pause.png";
			public static final String button_continue_pause_press = PATH + "button_continue_pause_press.png";
			public static final String button_level_pause = PATH + "button_level_pause.png";
			public static final String button_level_pause_press = PATH + "button_level_pause_press.png";
			public static final String button_shop_pause = PATH + "button_shop_pause.png";
			public static final String button_shop_pause_press = PATH + "button_shop_pause_press.png";
			
			public static final String buy_is_life = PATH + "buy_is_life.png";
			public static final String buy_is_life_no_aktive = PATH + "buy_is_life_no_aktive.png";
			public static final String buy_is_life_press = PATH + "buy_is_life_press.png";
			
			/**
			 * High, medium and low each have four states: pressed or not, crossed with active or
			 * _no_aktive.
			 */
			public static final String options_high = PATH + "options_high.png";
			public static final String options_high_no_aktive = PATH + "options_high_no_aktive.png";
			public static final String options_high_press = PATH + "options_high_press.png";
			public static final String options_high_press_no_aktive = PATH + "options_high_press_no_aktive.png";
			
			public static final String options_medium = PATH + "options_medium.png";
			public static final String options_medium_no_aktive = PATH + "options_medium_no_aktive.png";
			public static final String options_medium_press = PATH + "options_medium_press.png";
			public static final String options_medium_press_no_aktive = PATH + "options_medium_press_no_aktive.png";
			
			public static final String options_low = PATH + "options_low.png";
			public static final String options_low_no_aktive = PATH + "options_low_no_aktive.png";
			public static final String options_low_press = PATH + "options_low_press.png";
			public static final String options_low_press_no_aktive = PATH + "options_low_press_no_aktive.png";
			
			/**
			 * A two-image toggle: one file for off and one for on.
			 */
			public static final String options_off = PATH + "options_off.png";
			public static final String options_on = PATH + "options_on.png";
		}
	}
	
	/**
	 * Popup dialog images and their yes, no and ok buttons, with birds and content subfolders.
	 */
	public static final class popup {
		public static final String PATH = "popup/";
		public static final String popup_shop = PATH + "popup_shop.png";
		/**
		 * String field named popup inside class popup, with value "popup/popup.png". It is why the
		 * nested classes name the type as ImagesR.popup.
		 */
		public static final String popup = PATH + "popup.png";
		public static final String button_no = PATH + "button_no.png";
		public static final String button_yes = PATH + "button_yes.png";
		public static final String button_ok = PATH + "button_ok.png";
		
		public static final class birds {
			/**
			 * Resolves to "popup/birds/".
			 */
			public static final String PATH = ImagesR.popup.PATH + "birds/";
			
			public static final class num_1 {
				/**
				 * Here birds means popup.birds, the nearest enclosing member type with that name,
				 * not ImagesR.birds. So this is "popup/birds/1/", with frames such as
				 * "popup/birds/1/1.png".
				 */
				public static final String PATH = birds.PATH + "1/";
				public static final String num_1 = PATH + "1.png";
				public static final String num_2 = PATH + "2.png";
				public static final String num_3 = PATH + "3.png";
			}
			
			public static final class num_2 {
				public static final String PATH = birds.PATH + "2/";
				public static final String num_1 = PATH + "1.png";
				public static final String num_2 = PATH + "2.png";
				public static final String num_3 = PATH + "3.png";
			}
		}
		
		public static final class content {
			/**
			 * Ten numbered images, num_1 to num_10, plus empty.png, all under "popup/content/".
			 */
			public static final String PATH = ImagesR.popup.PATH + "content/";
			public static final String num_1 = PATH + "1.png";
			public static final String num_2 = PATH + "2.png";
			public static final String num_3 = PATH + "3.png";
			public static final String num_4 = PATH + "4.png";
			public static final String num_5 = PATH + "5.png";
			public static final String num_6 = PATH + "6.png";
			public static final String num_7 = PATH + "7.png";
			public static final String num_8 = PATH + "8.png";
			public static final String num_9 = PATH + "9.png";
			public static final String num_10 = PATH + "10.png";
			public static final String empty = PATH + "empty.png";
		}
	}
	
	/**
	 * Six frames stored directly under "panda/", with no nested folder classes.
	 */
	public static final class panda {
		public static final String PATH = "panda/";
		public static final String num_1 = PATH + "1.png";
		public static final String num_2 = PATH + "2.png";
		public static final String num_3 = PATH + "3.png";
		public static final String num_4 = PATH + "4.png";
		public static final String num_5 = PATH + "5.png";
		/**
		 * Last frame, "panda/6.png".
		 */
		public static final String num_6 = PATH + "6.png";
	}
}
