// Stand-in for the engine: something updated once per frame with the elapsed seconds.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
