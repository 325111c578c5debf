// Stand-in for the AndEngine engine (not the engine itself): what a TimerHandler calls when its time has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
