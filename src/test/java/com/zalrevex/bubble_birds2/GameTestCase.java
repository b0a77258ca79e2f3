/*
 * Base for Robolectric tests that run the real ScreensActivity and drive it from the test thread.
 * idle advances the main looper's simulated clock, clicks, key pairs and MotionEvents stand in for
 * the user, and private state is read through field. start sets controller and activity, so every
 * helper that touches activity needs start first.
 */
package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalrevex.bubble_birds2.game.GameUpdateHandler;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.screens.IDialog;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts ScreensActivity as the host does and drives it: looper time, clicks, keys, touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestCase {

	protected ActivityController<ScreensActivity> controller;
	protected ScreensActivity activity;

	/** Launches the game and runs it until the main menu shows. */
	protected ScreensActivity start() {
		// setup runs create, start and resume, and makes the activity visible.
		controller = Robolectric.buildActivity(ScreensActivity.class).setup();
		activity = controller.get();
		idle(500);
		return activity;
	}

	protected void idle(long millis) {
		// Runs the tasks due within the simulated span without sleeping, so threads timed by the
		// wall clock do not advance.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected TypeScreen screen() {
		return activity.screens.getCurrentScreen().getType();
	}

	protected IDialog<?> dialog() {
		// Read by name through the superclass walk in field; it is null when no dialog is up,
		// which intro relies on.
		return (IDialog<?>) field(activity.screens, "currentDialog");
	}

	/** Runs the menu's falling-birds ticks in place of their wall-clock timer until a dialog or another screen shows. */
	protected void intro() {
		Object menu = activity.screens.getCurrentScreen();
		Runnable tick = (Runnable) field(menu, "Timer_Tick");
		// At most 100 ticks, with 10 ms of looper time after each; the loop stops as soon as a
		// dialog appears or the menu is replaced.
		for (int i = 0; i < 100 && dialog() == null && activity.screens.getCurrentScreen() == menu; i++) {
			tick.run();
			idle(10);
		}
	}

	/** A field of the owner's class or of one of its superclasses. */
	protected static Object field(Object owner, String name) {
		// Searches from the runtime class upward, so a subclass field hides a superclass field of
		// the same name.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// AssertionError fails the test instead of returning null.
		throw new AssertionError("no field " + name);
	}

	protected <T extends View> T view(int id) {
		T view = activity.findViewById(id);
		assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
		return view;
	}

	/** Clicks an enabled view by id and lets the posted work run. */
	protected void click(int id) {
		View view = view(id);
		assertTrue("disabled " + activity.getResources().getResourceEntryName(id), view.isEnabled());
		view.performClick();
		idle(100);
	}

	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
		idle(100);
	}

	/** Touches the engine's surface at a point in camera (design) units. */
	protected void touchScene(float x, float y) {
		// surface returns null when there is no RenderSurfaceView, and the next line then throws
		// NullPointerException.
		View surface = surface(activity.getWindow().getDecorView());
		// Scales camera units to surface pixels: with a 480-pixel surface and a screen width of
		// 320, x 240 becomes 360.
		float px = x * surface.getWidth() / activity.getAssetsResources().getScreenWidth();
		float py = y * surface.getHeight() / activity.getAssetsResources().getScreenHeight();
		// Both events share one downTime, with the up stamped 20 ms later.
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, px, py, 0));
	}

	private static View surface(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		// Searches depth-first in child order; the first RenderSurfaceView found wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = surface(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected SharedPreferences prefs() {
		return activity.getSharedPreferences(ConstsBirds.NAME_PROPERTIES, Context.MODE_PRIVATE);
	}

	protected GameUpdateHandler game() {
		return activity.getGame();
	}
}
