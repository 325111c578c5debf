// Stand-in for the AndEngine engine (not the engine itself): a camera type the game only declares a field of.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
