// Stand-in for the AndEngine engine (not the engine itself): the view onto the scene: centre, size, zoom, bounds, chase entity and HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float mCenterX, mCenterY, mSurfaceWidth, mSurfaceHeight;
	private float mZoomFactor = 1;
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		set(pX, pY, pX + pWidth, pY + pHeight);
	}

	/** Sets the unzoomed view rectangle (and so the surface size touches are scaled to), at once. */
	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mSurfaceWidth = pXMax - pXMin;
		mSurfaceHeight = pYMax - pYMin;
		setCenterDirect((pXMin + pXMax) / 2, (pYMin + pYMax) / 2);
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		setCenterDirect(pCenterX, pCenterY);
	}

	/** Places the centre at once, kept inside the bounds when they are enabled. */
	void setCenterDirect(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		if (mBoundsEnabled) {
			mCenterX = clamp(mCenterX, mBoundsXMin, mBoundsXMax, getWidth());
			mCenterY = clamp(mCenterY, mBoundsYMin, mBoundsYMax, getHeight());
		}
	}

	private static float clamp(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if (pMax - pMin <= pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	/** Left edge of the visible area, in scene coordinates. */
	public float getXMin() {
		return mCenterX - getWidth() / 2;
	}

	public float getYMin() {
		return mCenterY - getHeight() / 2;
	}

	/** Size of the visible area in scene units (the surface size divided by the zoom factor). */
	public float getWidth() {
		return mSurfaceWidth / mZoomFactor;
	}

	public float getHeight() {
		return mSurfaceHeight / mZoomFactor;
	}

	public float getSurfaceWidth() {
		return mSurfaceWidth;
	}

	public float getSurfaceHeight() {
		return mSurfaceHeight;
	}

	/** A point on the surface (0..surface size, as the HUD sees it) -> scene coordinates. */
	public float[] convertSurfaceToSceneCoordinates(final float pX, final float pY) {
		return new float[] { getXMin() + pX / mZoomFactor, getYMin() + pY / mZoomFactor };
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		setZoomFactorDirect(pZoomFactor);
	}

	public void setZoomFactorDirect(final float pZoomFactor) {
		mZoomFactor = pZoomFactor;
		setCenterDirect(mCenterX, mCenterY);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
		setCenterDirect(mCenterX, mCenterY);
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
		setCenterDirect(mCenterX, mCenterY);
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	/** Per tick: the centre goes to the chase entity's centre in scene coordinates. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
