// Stand-in for the AndEngine engine (not the engine itself): tints an entity from one colour to another linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ColorModifier extends EntityModifier {
	private final float mFromR, mToR, mFromG, mToG, mFromB, mToB;

	public ColorModifier(final float pDuration, final float pFromR, final float pToR, final float pFromG, final float pToG, final float pFromB, final float pToB) {
		super(pDuration, null);
		mFromR = pFromR;
		mToR = pToR;
		mFromG = pFromG;
		mToG = pToG;
		mFromB = pFromB;
		mToB = pToB;
	}

	@Override
	protected void apply(final IEntity pItem, final float pProgress) {
		pItem.setColor(lerp(mFromR, mToR, pProgress), lerp(mFromG, mToG, pProgress), lerp(mFromB, mToB, pProgress));
	}
}
