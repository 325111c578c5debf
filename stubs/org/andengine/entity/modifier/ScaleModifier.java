// Stand-in for the AndEngine engine (not the engine itself): scales an entity linearly (both axes).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private final float mFrom, mTo;

	public ScaleModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void apply(final IEntity pItem, final float pProgress) {
		pItem.setScale(lerp(mFrom, mTo, pProgress));
	}
}
