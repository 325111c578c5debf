// Stand-in for the AndEngine engine (not the engine itself): turns an entity linearly (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	private final float mFrom, mTo;

	public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void apply(final IEntity pItem, final float pProgress) {
		pItem.setRotation(lerp(mFrom, mTo, pProgress));
	}
}
