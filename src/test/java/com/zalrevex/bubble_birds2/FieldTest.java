/*
 * Robolectric tests of the scrolling field. In one, a panda shot down while the field scrolls
 * earns a star, puts BIRD_02 in the nest and lowers highness afterwards. In the other, a
 * descending field that crosses the deadline ends the level on level select with zero points
 * saved.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.zalrevex.bubble_birds2.game.TypeBird;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.bubble_birds2.views.PandaSprite;

import org.junit.Test;

import java.util.Arrays;

public class FieldTest extends LevelTestCase {

	@Test
	public void aPandaLaunchedAsTheFieldScrollsGivesAStarWhenHitAndSlowsTheField() {
		String[] rows = new String[15];
		// Fifteen rows, each with a level-id-0 bird in column 0, starting at highness -10.
		Arrays.fill(rows, "0........");
		play(-10, TypeBird.BIRD_01, TypeBird.BIRD_02, rows);
		// The first panda comes once 12% of the start height has scrolled.
		for (int i = 0; i < 100 && !activity.isPandaFired(); i++) {
			idle(100);
		}
		assertTrue(level.getPandaFired()[0]);
		PandaSprite panda = sprites(PandaSprite.class).get(0);
		float wb = activity.getWithBird();
		PointF at = activity.getPositionUserBirdSprite();
		// This is the bird's centre in pixels. step assumes the shot moves 15 cell widths a second
		// over 16 ms frames, so with wb 48 it is 11.52.
		float bx = at.x * wb + wb / 2, by = at.y * wb + wb / 2, step = 15 * 0.016f * wb;
		float px = panda.getX(), py = panda.getY(), vx = 0, vy = 0;
		boolean fired = false;
		// Each frame, predict the panda's path and shoot where the bird meets it below the field.
		for (int f = 0; f < 300 && !level.getPandaHit(0); f++) {
			idle(16);
			// The second difference of position gives the acceleration per frame, and the first
			// difference gives the velocity.
			float ax = panda.getX() - px - vx, ay = panda.getY() - py - vy;
			vx = panda.getX() - px;
			vy = panda.getY() - py;
			px = panda.getX();
			py = panda.getY();
			float top = (level.getHighness() + level.getCountRow()) * wb + 60;
			for (int k = 1; !fired && f > 2 && Math.abs(ax) < 1 && k < 100; k++) {
				// Position k frames ahead under constant acceleration, shifted by 45 on each axis.
				float cx = px + 45 + k * vx + ax * k * (k + 1) / 2, cy = py + 45 + k * vy + ay * k * (k + 1) / 2;
				if (cx < 50 || cx > 430 || cy < top || cy > activity.getZeroY() - 60) {
					continue;
				}
				float d = (float) Math.hypot(cx - bx, cy - by);
				// Fire once the shot can reach that point within k frames, touching 300 units
				// along the direction from (240, zeroY).
				if (d <= k * step) {
					touchScene(240 + (cx - bx) / d * 300, activity.getZeroY() + (cy - by) / d * 300);
					fired = true;
				}
			}
		}
		assertTrue(level.getPandaHit(0));
		assertEquals(1, SharedPreferencesHelper.getStars(0, prefs()));
		assertEquals(TypeBird.BIRD_02, game().getTypeUser());
		float hit = level.getHighness();
		idle(1000);
		assertTrue(level.getHighness() < hit);
	}

	@Test
	public void theFieldDescendsAndCrossingTheDeadlineLosesTheLevel() {
		play(12, TypeBird.BIRD_01, TypeBird.BIRD_02, "0........");
		float start = level.getHighness();
		idle(1000);
		assertTrue(level.getHighness() > start);
		assertTrue(game().isStarted());
		idle(5000);
		assertFalse(game().isStarted());
		assertEquals(TypeScreen.SELECT_LEVEL, screen());
		assertEquals(0, prefs().getInt("points", -1));
	}
}
