// Stand-in for the AndEngine engine (not the engine itself): how a Text aligns its lines; nothing is drawn, so the choice changes nothing here.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
