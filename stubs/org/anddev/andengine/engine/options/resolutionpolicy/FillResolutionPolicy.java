// Stand-in for the engine: the camera is stretched over the whole view.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
