// Stand-in for the AndEngine engine (not the engine itself): something a scene can hit-test and hand touch events to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/** True when the scene point lies inside the area's local rectangle. */
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	/** Returns true when the event is consumed (areas registered earlier do not get it). */
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
