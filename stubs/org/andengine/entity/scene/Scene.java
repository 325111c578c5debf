// Stand-in for the AndEngine engine (not the engine itself): the root of an entity tree, with touch areas and their dispatch.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDown;
	private ITouchArea mBoundTouchArea;
	private Background mBackground;
	private boolean mBackgroundEnabled = true;

	public Scene() {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	/** No child scene is ever set, so there is nothing to clear. */
	public void clearChildScene() {
	}

	/**
	 * Hands an event (in this scene's coordinates) to the touch areas, first registered first, until one
	 * returns true (the level registers its neighbour zones before the full-scene RectMovimiento). With
	 * binding on, the area that consumed DOWN gets the MOVE/UP that follow first, wherever they land, until
	 * UP or CANCEL.
	 */
	public boolean dispatchTouchEvent(final TouchEvent pEvent) {
		final int action = pEvent.getAction();
		final float x = pEvent.getX(), y = pEvent.getY();
		final ITouchArea bound = action == TouchEvent.ACTION_DOWN ? null : mBoundTouchArea;
		if (action == TouchEvent.ACTION_DOWN || action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			mBoundTouchArea = null;
		}
		if (bound != null) {
			final float[] local = bound.convertSceneToLocalCoordinates(x, y);
			if (bound.onAreaTouched(pEvent, local[0], local[1])) {
				return true;
			}
		}
		final ITouchArea[] areas = mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = 0; i < areas.length && !isDisposed(); i++) {
			final ITouchArea area = areas[i];
			if (area == bound || !mTouchAreas.contains(area) || !area.contains(x, y)) {
				continue;
			}
			final float[] local = area.convertSceneToLocalCoordinates(x, y);
			if (area.onAreaTouched(pEvent, local[0], local[1])) {
				if (action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDown) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}
}
