// Stand-in for the AndEngine engine (not the engine itself): reads required attributes of a SAX element.
package org.andengine.util;

import org.xml.sax.Attributes;

public final class SAXUtils {
	private SAXUtils() {
	}

	public static String getAttributeOrThrow(final Attributes pAttributes, final String pName) {
		final String value = pAttributes.getValue(pName);
		if (value == null) {
			throw new IllegalArgumentException("No attribute '" + pName + "' found.");
		}
		return value;
	}

	public static int getIntAttributeOrThrow(final Attributes pAttributes, final String pName) {
		return Integer.parseInt(getAttributeOrThrow(pAttributes, pName).trim());
	}

	public static float getFloatAttributeOrThrow(final Attributes pAttributes, final String pName) {
		return Float.parseFloat(getAttributeOrThrow(pAttributes, pName).trim());
	}
}
