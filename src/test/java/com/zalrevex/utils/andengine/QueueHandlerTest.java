/*
 * Checks that QueueHandler runs only the runnables queued before an update starts.
 */
package com.zalrevex.utils.andengine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueueHandlerTest {

	@Test
	public void runnablePostedWhileRunningWaitsForTheNextUpdate() {
		QueueHandler queue = new QueueHandler();
		List<String> ran = new ArrayList<>();
		queue.postRunnable(() -> {
			ran.add("a");
			queue.postRunnable(() -> ran.add("c"));
		});
		queue.postRunnable(() -> ran.add("b"));
		// c was posted while a ran, so this update runs only a and b.
		queue.onUpdate(0.016f);
		assertEquals(Arrays.asList("a", "b"), ran);
		queue.onUpdate(0.016f);
		queue.onUpdate(0.016f);
		assertEquals(Arrays.asList("a", "b", "c"), ran);
	}
}
