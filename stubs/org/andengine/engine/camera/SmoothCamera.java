// Stand-in for the AndEngine engine (not the engine itself): a camera whose centre and zoom move toward their targets at limited speeds.
package org.andengine.engine.camera;

/**
 * In this stub SmoothCamera extends Camera directly, so it is not a ZoomCamera, unlike AndEngine,
 * where SmoothCamera extends ZoomCamera.
 */
public class SmoothCamera extends Camera {
	private float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;
	private float mTargetCenterX, mTargetCenterY, mTargetZoomFactor;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
		mTargetZoomFactor = 1;
	}

	public void setMaxVelocity(final float pMaxVelocityX, final float pMaxVelocityY) {
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
	}

	public void setMaxVelocityX(final float pMaxVelocityX) {
		mMaxVelocityX = pMaxVelocityX;
	}

	public void setMaxVelocityY(final float pMaxVelocityY) {
		mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		super.set(pXMin, pYMin, pXMax, pYMax);
		mTargetCenterX = (pXMin + pXMax) / 2;
		mTargetCenterY = (pYMin + pYMax) / 2;
	}

	/** Sets the target; the centre moves there in onUpdate. */
	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	/** Sets the target; the zoom eases there in onUpdate. */
	@Override
	public void setZoomFactor(final float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
	}

	@Override
	public void setZoomFactorDirect(final float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
		super.setZoomFactorDirect(pZoomFactor);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final float zoom = step(getZoomFactor(), mTargetZoomFactor, mMaxZoomFactorChange * pSecondsElapsed);
		if (zoom != getZoomFactor()) {
			super.setZoomFactorDirect(zoom);
		}
		setCenterDirect(step(getCenterX(), mTargetCenterX, mMaxVelocityX * pSecondsElapsed), step(getCenterY(), mTargetCenterY, mMaxVelocityY * pSecondsElapsed));
	}

	private static float step(final float pFrom, final float pTo, final float pMaxStep) {
		return pTo > pFrom ? Math.min(pTo, pFrom + pMaxStep) : Math.max(pTo, pFrom - pMaxStep);
	}
}
