// Stand-in for the engine: text alignment constants.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT
}
