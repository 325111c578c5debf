// Stand-in for the AndEngine engine (not the engine itself): something run once per engine tick by the entity it is registered on.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
