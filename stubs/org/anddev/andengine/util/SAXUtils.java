// Stand-in for the engine: reads integer attributes of SAX elements.
package org.anddev.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	/** Throws IllegalArgumentException (NumberFormatException when not an integer) instead of returning a default. */
	public static int getIntAttributeOrThrow(final Attributes pAttributes, final String pAttributeName) {
		final String value = pAttributes.getValue(pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return Integer.parseInt(value);
	}
}
