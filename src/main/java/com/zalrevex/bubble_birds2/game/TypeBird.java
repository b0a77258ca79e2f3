/*
 * Lists each kind of level piece with the data the game reads for it: a level-file number,
 * animation frame counts, frame durations and a user flag and a color flag. Each constant
 * overrides only the defaults it differs in. BIRD_00 to BIRD_06 are the color birds, STONE,
 * BUBBLE, COIN, KEY and ICE are not user birds, and BOMB, GOOD and RANDOM change only frame data.
 * Once all constants exist, the static block filters values() by the two flags into cached arrays
 * for the random pickers, and valueFromLevel maps a level number back to a constant.
 */
package com.zalrevex.bubble_birds2.game;

import com.zalrevex.bubble_birds2.ConstsBirds;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.util.MathUtils;

public enum TypeBird implements LevelConsts, ConstsBirds {
	BIRD_00 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_00;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	}, BIRD_01 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_01;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	}, BIRD_02 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_02;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	}, BIRD_03 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_03;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	}, BIRD_04 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_04;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	}, BIRD_05 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_05;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	},
	BIRD_06 {

		@Override
		public int getNumInLevel() {
			return NUM_BIRD_06;
		}

		@Override
		public boolean isColorBird() {
			return true;
		}

		@Override
		public int getCountFrameAnimationAll() {
			return 3;
		}
	},
	/**
	 * Returning false from isUserBird keeps STONE out of userBirds, and its twink animation has a
	 * single frame.
	 */
	STONE {
		@Override
		public int getNumInLevel() {
			return NUM_STONE;
		}

		@Override
		public boolean isUserBird() {
			return false;
		}

		@Override
		public int getCountFrameAnimationTwink() {
			return 1;
		}
	}, BUBBLE {
		@Override
		public int getNumInLevel() {
			return NUM_BUBBLE;
		}

		@Override
		public boolean isUserBird() {
			return false;
		}

	}, COIN {
		@Override
		public int getNumInLevel() {
			return NUM_COIN;
		}

		@Override
		public boolean isUserBird() {
			return false;
		}
	}, KEY {
		@Override
		public int getNumInLevel() {
			return NUM_KEY;
		}

		@Override
		public boolean isUserBird() {
			return false;
		}
	}, ICE {
		@Override
		public int getNumInLevel() {
			return NUM_ICE;
		}

		@Override
		public boolean isUserBird() {
			return false;
		}
	},

	BOMB {
		// Three frames at the default twink duration, one per twink frame counted by the default
		// getCountFrameAnimationTwink, used as both the normal and the fast timing; the same array
		// comes back on every call.
		private final long[] DURATION_TWINK = new long[]{DEFAULT_FRAME_DURATION_TWINK, DEFAULT_FRAME_DURATION_TWINK, DEFAULT_FRAME_DURATION_TWINK};

		@Override
		public int getCountFrameExplosion() {
			return 6;
		}

		@Override
		public long[] getDurationFrameTwink() {
			return DURATION_TWINK;
		}

		@Override
		public long[] getDurationFastTwink() {
			return DURATION_TWINK;
		}
	}, GOOD {
		@Override
		public int getCountFrameExplosion() {
			// GOOD and RANDOM have no explosion frames, against the default of two and BOMB's six.
			return 0;
		}
	}, RANDOM {
		@Override
		public int getCountFrameExplosion() {
			return 0;
		}
	};

	// ===========================================================
	// Fields
	// ===========================================================
	private static final TypeBird[] userBirds;

	private static final TypeBird[] colorBirds;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public int getNumInLevel() {
		// -1 is kept by BOMB, GOOD and RANDOM, and valueFromLevel has no case for those three.
		return -1;
	}

	public int getCountFrameAnimationTwink() {
		return 3;
	}

	public int getCountFrameAnimationAll() {
		return 3;
	}

	public int getCountFrameExplosion() {
		return 2;
	}

	public boolean isUserBird() {
		return true;
	}

	public boolean isColorBird() {
		return false;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public static TypeBird valueFromLevel(int brid) {
		// Stays null when no case matches, so callers must handle null for unknown numbers and for
		// BOMB, GOOD and RANDOM. The NUM_ constants must be distinct compile-time values, or the
		// switch would not compile.
		TypeBird type = null;
		switch (brid) {
			case NUM_BIRD_00:
				type = BIRD_00;
				break;
			case NUM_BIRD_01:
				type = BIRD_01;
				break;
			case NUM_BIRD_02:
				type = BIRD_02;
				break;
			case NUM_BIRD_03:
				type = BIRD_03;
				break;
			case NUM_BIRD_04:
				type = BIRD_04;
				break;
			case NUM_BIRD_05:
				type = BIRD_05;
				break;
			case NUM_STONE:
				type = STONE;
				break;
			case NUM_BUBBLE:
				type = BUBBLE;
				break;
			case NUM_COIN:
				type = COIN;
				break;
			case NUM_KEY:
				type = KEY;
				break;
			case NUM_ICE:
				type = ICE;
				break;
			case NUM_BIRD_06:
				type = BIRD_06;
				break;
		}

		return type;
	}

	public static TypeBird[] getUserBirds() {
		// Returns the cached array itself, in declaration order: BIRD_00 to BIRD_06, then BOMB,
		// GOOD and RANDOM.
		return TypeBird.userBirds;
	}

	public static TypeBird getRandomUserBird() {
		// MathUtils.random includes both bounds, so indices 0 to 6 pick only BIRD_00 through
		// BIRD_06 and never BOMB, GOOD or RANDOM.
		return userBirds[MathUtils.random(0, 6)];
	}

	public static TypeBird[] getColorBirds() {
		return TypeBird.colorBirds;
	}

	public static TypeBird getRandomColorBird() {
		// The upper bound is length - 1 because the bounds are inclusive; with seven color birds
		// this is random(0, 6).
		return colorBirds[MathUtils.random(0, TypeBird.colorBirds.length - 1)];
	}

	public long[] getDurationFastTwink() {
		return DERAULT_DURAIONS_FAST_TWINK;
	}

	public long[] getDurationFrameTwink() {
		return DERAULT_DURAIONS_TWINK;
	}

	static {
		List<TypeBird> birds;
		// generate user birds
		birds = new ArrayList<TypeBird>();
		// Runs after every constant is built, so each overridden flag is already in place, and
		// values() keeps declaration order.
		for (TypeBird b : TypeBird.values()) {
			if (b.isUserBird()) {
				birds.add(b);
			}
		}
		userBirds = birds.toArray(new TypeBird[0]);

		// generate color birds
		birds = new ArrayList<TypeBird>();
		for (TypeBird b : TypeBird.values()) {
			if (b.isColorBird()) {
				birds.add(b);
			}
		}
		colorBirds = birds.toArray(new TypeBird[0]);
	}
}
