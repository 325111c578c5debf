// Stand-in for the AndEngine engine (not the engine itself): a tiled sprite that steps through its tiles over time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mTotalDuration;
	private int mPasses;
	private double mElapsedMs;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** All tiles in order, pFrameDurationEach ms each, looping. */
	public void animate(final long pFrameDurationEach) {
		animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		animate(pFrameDurationEach, pLoop ? -1 : 0);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		final int count = getTileCount();
		final long[] durations = new long[count];
		final int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		animate(durations, frames, pLoopCount);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop ? -1 : 0);
	}

	/**
	 * Shows pFrames[i] for pFrameDurations[i] ms. pLoopCount 0 plays once, n plays n + 1 passes, a negative
	 * count loops forever; a finished animation rests on the last frame, and all-zero durations show it at once.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mTotalDuration = 0;
		for (final long duration : pFrameDurations) {
			mTotalDuration += duration;
		}
		mPasses = pLoopCount < 0 ? -1 : pLoopCount + 1;
		mElapsedMs = 0;
		mAnimationRunning = true;
		showFrameAt(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mElapsedMs += pSecondsElapsed * 1000d;
			showFrameAt(mElapsedMs);
		}
	}

	private void showFrameAt(final double pElapsedMs) {
		final long pass = mTotalDuration > 0 ? (long) (pElapsedMs / mTotalDuration) : Long.MAX_VALUE;
		if (mPasses >= 0 && pass >= mPasses || mTotalDuration <= 0) {
			setCurrentTileIndex(mFrames[mFrames.length - 1]);
			mAnimationRunning = false;
			return;
		}
		double t = pElapsedMs - pass * (double) mTotalDuration;
		int i = 0;
		while (i < mFrames.length - 1 && t >= mFrameDurations[i]) {
			t -= mFrameDurations[i];
			i++;
		}
		setCurrentTileIndex(mFrames[i]);
	}
}
