package com.zalrevex.bubble_birds2;

import com.zalrevex.bubble_birds2.game.Bird;
import com.zalrevex.bubble_birds2.game.Level;
import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

import org.anddev.andengine.entity.Entity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Plays a level built in the test: 9 cells a row, one level id a cell as a hex digit, '.' empty. */
public abstract class LevelTestCase extends GameTestCase {

	protected Level level;

	/** Loads the rows with their top at highness (5 - rows keeps the field creeping) and shows the game. */
	protected Level play(float highness, TypeBird user, TypeBird next, String... rows) {
		start();
		level = new Level(rows.length, 9);
		level.number = 1;
		for (int j = 0; j < rows.length; j++) {
			for (int i = 0; i < rows[j].length(); i++) {
				if (rows[j].charAt(i) != '.') {
					level.addBird(i, j, TypeBird.valueFromLevel(Character.digit(rows[j].charAt(i), 16)));
				}
			}
		}
		level.setHighness(highness);
		// As parseLevel does; pandas come as the field scrolls down from this height.
		level.setMaxHeighness(highness);
		game().loadLevel(level);
		// The egg slot queues the next bird once, so both birds are set through the game's calls.
		game().setNextUserBirdTypeFromEgg(next);
		game().initUserBird(user);
		activity.showScreen(TypeScreen.GAME);
		idle(600);
		return level;
	}

	/** Fires straight up from the nest and lets the shot land. */
	protected void fireUp() {
		touchScene(240, 100);
		idle(800);
	}

	protected TypeBird type(int i, int j) {
		Bird bird = level.getBird(i, j);
		return bird == null ? null : bird.getType();
	}

	/** Sprites of a class in the game scene; the engine stand-in keeps children in mChildren. */
	protected <T> List<T> sprites(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(activity.getEngine().getScene(), type, found);
		return found;
	}

	private static <T> void collect(Object entity, Class<T> type, List<T> found) {
		if (type.isInstance(entity)) {
			found.add(type.cast(entity));
		}
		try {
			Field field = Entity.class.getDeclaredField("mChildren");
			field.setAccessible(true);
			List<?> children = (List<?>) field.get(entity);
			for (int i = 0; children != null && i < children.size(); i++) {
				collect(children.get(i), type, found);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
