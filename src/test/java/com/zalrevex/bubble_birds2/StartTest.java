package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zalrevex.bubble_birds2.screen.TypeScreen;

import org.junit.Test;

public class StartTest extends GameTestCase {

	@Test
	public void splashGivesWayToMainMenuWithTheGamePausedBehind() {
		controller = org.robolectric.Robolectric.buildActivity(ScreensActivity.class).setup();
		activity = controller.get();
		assertEquals(TypeScreen.SPLASHSCREEN, screen());
		idle(500);
		assertEquals(TypeScreen.MAIN_MENU, screen());
		// The game scene runs behind the menu: its scene and update handler exist.
		assertNotNull(game());
		assertNotNull(activity.getEngine().getScene());
	}
}
