// Stand-in for the AndEngine engine (not the engine itself): runs modifiers one after another, carrying leftover time to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	/** The listener hears "started" when the first child starts and "finished" when the last one ends. */
	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers) {
		super(0, pListener);
		mModifiers = pModifiers;
	}

	@Override
	protected float advance(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while (mIndex < mModifiers.length) {
			final IEntityModifier current = mModifiers[mIndex];
			used += current.onUpdate(pSecondsElapsed - used, pItem);
			if (!current.isFinished()) {
				break;
			}
			mIndex++;
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mIndex >= mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
