/*
 * Shared level constants: a file-name pattern that appends ".xml", the names used for XML tags,
 * and integer codes 0 to 11 for the kinds of cell content.
 */
package com.zalrevex.bubble_birds2.game;

public interface LevelConsts {

	  String FILE_LEVEL = "%s.xml";
	  String TAG_BACKGROUND = "backgroundImage";
	  String TAG_LEVEL = "Level";
	  String TAG_BLOCK_LIST = "BlocksList";
	  String TAG_BIRDS_IN_ROW = "birdsInRow";
	  String TAG_ROWS_COUNT = "rowsCount";
	  String TAG_SCREENS = "screensCount";

	   int NUM_BIRD_00 = 0;
	   int NUM_BIRD_01 = 1;
	   int NUM_BIRD_02 = 2;
	   int NUM_BIRD_03 = 3;
	   int NUM_BIRD_04 = 4;
	   int NUM_BIRD_05 = 5;
	   int NUM_STONE   = 6;
	   int NUM_BUBBLE  = 7;


	   int NUM_COIN    = 8;
	   int NUM_KEY     = 9;
	   int NUM_ICE     = 10;
	   /**
	    * NUM_BIRD_06 takes code 11, after codes 8 to 10, so the bird codes do not form one
	    * contiguous range.
	    */
	   int NUM_BIRD_06 = 11;
	}
