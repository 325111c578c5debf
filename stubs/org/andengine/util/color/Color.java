// Stand-in for the AndEngine engine (not the engine itself): an RGB colour value.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);

	private final float mRed, mGreen, mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
