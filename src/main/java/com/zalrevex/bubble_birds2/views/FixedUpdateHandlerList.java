package com.zalrevex.bubble_birds2.views;

import com.zalrevex.bubble_birds2.ConstsBirds;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.UpdateHandlerList;

public class FixedUpdateHandlerList extends UpdateHandlerList {

/* Caps the elapsed time passed to each handler. */
	private static final long serialVersionUID = 1185037967490540747L;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// A copy is walked, so a handler may unregister itself or another one during its update.
		for(IUpdateHandler pUpdateHandler : toArray(new IUpdateHandler[size()])) {
			// 1/40 s is 25 ms. Longer frames are passed as 25 ms, so handlers lag real time
			// instead of jumping ahead.
			pUpdateHandler.onUpdate(Math.min(pSecondsElapsed, ConstsBirds.MAX_SECONDS_ELAPSED));
		}
	}
}
