// Stand-in for the AndEngine engine (not the engine itself): moves an entity along a cubic Bezier curve (points 1 and 4 are the ends).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class CubicBezierCurveMoveModifier extends EntityModifier {
	private final float mX1, mY1, mX2, mY2, mX3, mY3, mX4, mY4;

	public CubicBezierCurveMoveModifier(final float pDuration, final float pX1, final float pY1, final float pX2, final float pY2, final float pX3, final float pY3, final float pX4, final float pY4) {
		super(pDuration, null);
		mX1 = pX1;
		mY1 = pY1;
		mX2 = pX2;
		mY2 = pY2;
		mX3 = pX3;
		mY3 = pY3;
		mX4 = pX4;
		mY4 = pY4;
	}

	@Override
	protected void apply(final IEntity pItem, final float t) {
		final float u = 1 - t;
		final float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
		pItem.setPosition(a * mX1 + b * mX2 + c * mX3 + d * mX4, a * mY1 + b * mY2 + c * mY3 + d * mY4);
	}
}
