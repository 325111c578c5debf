// Stand-in for the AndEngine engine (not the engine itself): horizontal alignment of text lines.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
