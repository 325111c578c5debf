// Stand-in for the AndEngine engine (not the engine itself): the update loop on the main Looper (camera, scene, HUD) and touch dispatch (HUD first, then scene).
package org.andengine.engine;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

public class Engine {
	private static final long TICK_MS = 16;

	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - mLastTickMillis) / 1000f;
			mLastTickMillis = now;
			onUpdate(seconds);
			if (mRunning) {
				mHandler.postDelayed(this, TICK_MS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Starts ticking every 16 ms on the main Looper with the real elapsed time of SystemClock.uptimeMillis(). */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/** One tick: the camera, then the current scene, then the camera's HUD (which runs even while the scene ignores updates). */
	public void onUpdate(final float pSecondsElapsed) {
		mCamera.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		final HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch on a view of the given size: scaled to the camera's surface, offered to the HUD in surface
	 * coordinates, and unless the HUD consumes it, to the scene in scene coordinates. A view of size 0 (not laid
	 * out) is taken as already in surface coordinates.
	 */
	public boolean onTouchEvent(final MotionEvent pEvent, final float pViewWidth, final float pViewHeight) {
		final int action = pEvent.getActionMasked();
		if (action != TouchEvent.ACTION_DOWN && action != TouchEvent.ACTION_UP && action != TouchEvent.ACTION_MOVE && action != TouchEvent.ACTION_CANCEL) {
			return false;
		}
		final float x = pViewWidth > 0 ? pEvent.getX() * mCamera.getSurfaceWidth() / pViewWidth : pEvent.getX();
		final float y = pViewHeight > 0 ? pEvent.getY() * mCamera.getSurfaceHeight() / pViewHeight : pEvent.getY();
		final Scene scene = mScene;
		final HUD hud = mCamera.getHUD();
		if (hud != null && hud.dispatchTouchEvent(new TouchEvent(action, x, y))) {
			return true;
		}
		if (scene == null) {
			return false;
		}
		final float[] sceneXY = mCamera.convertSurfaceToSceneCoordinates(x, y);
		return scene.dispatchTouchEvent(new TouchEvent(action, sceneXY[0], sceneXY[1]));
	}
}
