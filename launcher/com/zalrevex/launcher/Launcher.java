package com.zalrevex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zalrevex.bubble_birds2.ScreensActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts the game as the host does: Robolectric builds, creates, starts, resumes and shows the real
 * ScreensActivity, runs the main looper for the simulated time asked, delivers taps and keys and
 * writes a PNG of the window. Not part of the test run: mvn -q test -Dtest=Launcher -Dsteps="..."
 * Steps: a number waits that many milliseconds, x,y taps at screen pixels, BACK or MENU presses a key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void launch() throws Exception {
		ScreensActivity activity = Robolectric.buildActivity(ScreensActivity.class).setup().get();
		View window = activity.getWindow().getDecorView();
		report(activity, "started");
		for (String step : System.getProperty("steps", "3000").trim().split("\\s+")) {
			if (step.matches("\\d+")) {
				// The looper's clock keeps pace with real time, so the menu's java.util.Timer ticks too.
				for (long t = 0; t < Long.parseLong(step); t += 16) {
					Thread.sleep(16);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				}
			} else if (step.contains(",")) {
				String[] xy = step.split(",");
				tap(window, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else {
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + step);
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			report(activity, step);
		}
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		String png = System.getProperty("png", "target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window " + window.getWidth() + "x" + window.getHeight() + " written to " + png);
	}

	private static void tap(View window, float x, float y) {
		long now = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void report(ScreensActivity activity, String step) throws Exception {
		Object screens = field(ScreensActivity.class, "screens").get(activity);
		Object screen = screens.getClass().getMethod("getCurrentScreen").invoke(screens);
		Object dialog = field(screens.getClass().getSuperclass(), "currentDialog").get(screens);
		System.out.println("after " + step + ": screen " + screen.getClass().getMethod("getType").invoke(screen)
				+ (dialog == null ? "" : ", dialog " + dialog.getClass().getSimpleName()));
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
