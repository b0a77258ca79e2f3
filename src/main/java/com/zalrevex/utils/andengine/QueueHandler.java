package com.zalrevex.utils.andengine;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Runs runnables posted from any thread on the next update, in posting order. Runnables posted
 * while the queue runs wait for the following update.
 */
public class QueueHandler implements IUpdateHandler {

	private final ArrayList<Runnable> queue = new ArrayList<Runnable>();

	public void postRunnable(Runnable runnable) {
		synchronized (queue) {
			queue.add(runnable);
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		Runnable[] runnables;
		synchronized (queue) {
			runnables = queue.toArray(new Runnable[queue.size()]);
			queue.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
	}

	@Override
	public void reset() {
		synchronized (queue) {
			queue.clear();
		}
	}
}
