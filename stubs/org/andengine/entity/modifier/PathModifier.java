// Stand-in for the AndEngine engine (not the engine itself): moves an entity through the points of a path, with waypoint callbacks.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends EntityModifier {
	private final Path mPath;
	private final IPathModifierListener mPathListener;
	private final float[] mSegmentEnds;
	private int mWaypoint = -1;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null, null);
	}

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener, final IPathModifierListener pPathListener) {
		super(pDuration, pListener);
		mPath = pPath;
		mPathListener = pPathListener;
		// Each segment gets a share of the duration in proportion to its length (equal shares if all are 0).
		final int segments = Math.max(pPath.mCount - 1, 0);
		mSegmentEnds = new float[segments];
		float total = 0;
		for (int i = 0; i < segments; i++) {
			total += pPath.segmentLength(i);
		}
		float sum = 0;
		for (int i = 0; i < segments; i++) {
			sum += total > 0 ? pPath.segmentLength(i) / total : 1f / segments;
			mSegmentEnds[i] = i == segments - 1 ? 1 : sum;
		}
	}

	@Override
	protected float advance(final float pSecondsElapsed, final IEntity pItem) {
		if (mWaypoint < 0) {
			mWaypoint = 0;
			if (mPathListener != null) {
				mPathListener.onPathStarted(this, pItem);
				if (mSegmentEnds.length > 0) {
					mPathListener.onPathWaypointStarted(this, pItem, 0);
				}
			}
		}
		return super.advance(pSecondsElapsed, pItem);
	}

	@Override
	protected void apply(final IEntity pItem, final float pProgress) {
		// A path with fewer than two points is accepted here, and the entity just sits on its
		// first point if there is one, whereas AndEngine's PathModifier rejects such a path with
		// an IllegalArgumentException.
		if (mSegmentEnds.length == 0) {
			if (mPath.mCount > 0) {
				pItem.setPosition(mPath.mXs[0], mPath.mYs[0]);
			}
			return;
		}
		while (mWaypoint < mSegmentEnds.length && pProgress >= mSegmentEnds[mWaypoint]) {
			if (mWaypoint == mSegmentEnds.length - 1) {
				break;
			}
			if (mPathListener != null) {
				mPathListener.onPathWaypointFinished(this, pItem, mWaypoint);
			}
			mWaypoint++;
			if (mPathListener != null) {
				mPathListener.onPathWaypointStarted(this, pItem, mWaypoint);
			}
		}
		final float start = mWaypoint == 0 ? 0 : mSegmentEnds[mWaypoint - 1];
		final float span = mSegmentEnds[mWaypoint] - start;
		final float t = span > 0 ? Math.min((pProgress - start) / span, 1) : 1;
		final int i = mWaypoint;
		pItem.setPosition(lerp(mPath.mXs[i], mPath.mXs[i + 1], t), lerp(mPath.mYs[i], mPath.mYs[i + 1], t));
		if (pProgress >= 1 && mPathListener != null) {
			mPathListener.onPathWaypointFinished(this, pItem, mWaypoint);
			mPathListener.onPathFinished(this, pItem);
		}
	}

	@Override
	public void reset() {
		super.reset();
		mWaypoint = -1;
	}

	public static class Path {
		private final float[] mXs, mYs;
		private int mCount;

		public Path(final int pCapacity) {
			mXs = new float[pCapacity];
			mYs = new float[pCapacity];
		}

		/** Appends a point; more points than the capacity throw ArrayIndexOutOfBoundsException. */
		public Path to(final float pX, final float pY) {
			mXs[mCount] = pX;
			mYs[mCount] = pY;
			mCount++;
			return this;
		}

		public float[] getCoordinatesX() {
			return mXs;
		}

		public float[] getCoordinatesY() {
			return mYs;
		}

		private float segmentLength(final int pIndex) {
			return (float) Math.hypot(mXs[pIndex + 1] - mXs[pIndex], mYs[pIndex + 1] - mYs[pIndex]);
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}
}
