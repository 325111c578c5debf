// Stand-in for the AndEngine engine (not the engine itself): shared timing of entity modifiers (linear progress, listener calls).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		mDuration = pDuration;
		mListener = pListener;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float used = advance(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	/** Timed modifiers: moves the clock and applies the value at the new progress (0..1). Composites override. */
	protected float advance(final float pSecondsElapsed, final IEntity pItem) {
		final float left = mDuration - mElapsed;
		final float used = pSecondsElapsed >= left ? Math.max(left, 0) : pSecondsElapsed;
		mElapsed = pSecondsElapsed >= left ? mDuration : mElapsed + used;
		// Progress is always linear in this stub, while AndEngine's duration modifiers pass it
		// through an ease function.
		apply(pItem, mDuration <= 0 ? 1 : mElapsed / mDuration);
		return used;
	}

	protected boolean isDone() {
		return mElapsed >= mDuration;
	}

	protected void apply(final IEntity pItem, final float pProgress) {
	}

	protected static float lerp(final float pFrom, final float pTo, final float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
