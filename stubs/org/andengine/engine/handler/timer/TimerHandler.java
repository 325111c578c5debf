// Stand-in for the AndEngine engine (not the engine itself): an update handler that calls back after a number of seconds, once or every period.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mElapsed;
	private boolean mTriggered;

	/** pTimerCallback may be null. */
	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	/** A one-shot timer fires once; an auto-reset one fires once per whole period elapsed, catching up in a long tick. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mAutoReset) {
			mElapsed += pSecondsElapsed;
			while (mElapsed >= mTimerSeconds) {
				mElapsed = mTimerSeconds > 0 ? mElapsed - mTimerSeconds : 0;
				fire();
				if (mTimerSeconds <= 0) {
					break;
				}
			}
		} else if (!mTriggered) {
			mElapsed += pSecondsElapsed;
			if (mElapsed >= mTimerSeconds) {
				fire();
			}
		}
	}

	private void fire() {
		mTriggered = true;
		if (mTimerCallback != null) {
			mTimerCallback.onTimePassed(this);
		}
	}

	public boolean isTimerCallbackTriggered() {
		return mTriggered;
	}

	public void reset() {
		mTriggered = false;
		mElapsed = 0;
	}
}
