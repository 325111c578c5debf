// Stand-in for the AndEngine engine (not the engine itself): moves an entity in a straight line (arguments: x from, x to, y from, y to).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration, null);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void apply(final IEntity pItem, final float pProgress) {
		pItem.setPosition(lerp(mFromX, mToX, pProgress), lerp(mFromY, mToY, pProgress));
	}
}
