// Stand-in for the AndEngine engine (not the engine itself): repeats a modifier forever or for a total number of passes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mPasses;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this(pModifier, -1);
	}

	/** pLoopCount is the total number of passes; a negative count loops forever. */
	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		super(0, null);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float advance(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (!isDone()) {
			final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
			used += step;
			if (!mModifier.isFinished()) {
				break;
			}
			mPasses++;
			if (isDone()) {
				break;
			}
			mModifier.reset();
			// A pass that took no time would spin: the next pass starts on the next tick.
			if (step <= 0 || pSecondsElapsed - used <= 0) {
				break;
			}
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mLoopCount >= 0 && mPasses >= mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		mPasses = 0;
		mModifier.reset();
	}
}
