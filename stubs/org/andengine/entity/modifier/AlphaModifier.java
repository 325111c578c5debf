// Stand-in for the AndEngine engine (not the engine itself): fades an entity's alpha linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float mFrom, mTo;

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void apply(final IEntity pItem, final float pProgress) {
		pItem.setAlpha(lerp(mFrom, mTo, pProgress));
	}
}
