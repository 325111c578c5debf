// Stand-in for the AndEngine engine (not the engine itself): a node of the entity tree with transform, colour, modifiers and update handlers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private float mX, mY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true, mCullingEnabled, mIgnoreUpdate, mDisposed;
	private int mZIndex;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	// ---- tree ----

	public boolean hasParent() {
		return mParent != null;
	}

	public IEntity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) {
		// Any IEntity that is not an Entity fails this cast with a ClassCastException in this
		// stub, while AndEngine's Entity attaches any IEntity.
		final Entity child = (Entity) pEntity;
		if (child.mParent != null) {
			throw new IllegalStateException("attachChild: the entity already has a parent");
		}
		mChildren.add(child);
		child.mParent = this;
	}

	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || ((Entity) pEntity).mParent != this) {
			return false;
		}
		mChildren.remove(pEntity);
		((Entity) pEntity).mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void sortChildren() {
		mChildren.sort(Comparator.comparingInt(Entity::getZIndex));
	}

	// ---- transform ----

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(final float pX, final float pY) {
		mRotationCenterX = pX;
		mRotationCenterY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleY(final float pScaleY) {
		mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pX, final float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	/** Unscaled size; 0 for a plain Entity. */
	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public float getWidthScaled() {
		return getWidth() * mScaleX;
	}

	public float getHeightScaled() {
		return getHeight() * mScaleY;
	}

	/** Local point -> parent frame: scale about the scale centre, rotate about the rotation centre, then translate. */
	private void toParent(final float[] pPoint) {
		final float x = mScaleCenterX + (pPoint[0] - mScaleCenterX) * mScaleX - mRotationCenterX;
		final float y = mScaleCenterY + (pPoint[1] - mScaleCenterY) * mScaleY - mRotationCenterY;
		final double r = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		pPoint[0] = mRotationCenterX + x * cos - y * sin + mX;
		pPoint[1] = mRotationCenterY + x * sin + y * cos + mY;
	}

	private void fromParent(final float[] pPoint) {
		final float x = pPoint[0] - mX - mRotationCenterX;
		final float y = pPoint[1] - mY - mRotationCenterY;
		final double r = Math.toRadians(mRotation);
		final float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		pPoint[0] = mScaleCenterX + (mRotationCenterX + x * cos + y * sin - mScaleCenterX) / mScaleX;
		pPoint[1] = mScaleCenterY + (mRotationCenterY - x * sin + y * cos - mScaleCenterY) / mScaleY;
	}

	/** Local point -> coordinates of the root of the tree (the scene or HUD), through every parent's transform. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] point = { pX, pY };
		for (Entity e = this; e != null; e = e.mParent) {
			e.toParent(point);
		}
		return point;
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final ArrayList<Entity> chain = new ArrayList<Entity>();
		for (Entity e = this; e != null; e = e.mParent) {
			chain.add(e);
		}
		final float[] point = { pX, pY };
		for (int i = chain.size() - 1; i >= 0; i--) {
			chain.get(i).fromParent(point);
		}
		return point;
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(getWidth() / 2, getHeight() / 2);
	}

	/** Hit test of a scene point against this entity's unscaled local rectangle (visibility is ignored). */
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
	}

	// ---- look ----

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		// The flag is only stored: nothing in this stub draws, so culling changes nothing, unlike
		// AndEngine, where a culled entity outside the camera is not drawn.
		mCullingEnabled = pCullingEnabled;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	// ---- updates ----

	public void registerEntityModifier(final IEntityModifier pModifier) {
		mModifiers.add(pModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pModifier) {
		return mModifiers.remove(pModifier);
	}

	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	/**
	 * One tick: update handlers, modifiers, the subclass's own work, then children. Each list is walked as a
	 * snapshot; items removed meanwhile are skipped, and the walk stops once this entity is disposed.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate || mDisposed) {
			return;
		}
		for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (mDisposed) {
				return;
			}
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : mModifiers.toArray(new IEntityModifier[0])) {
			if (mDisposed) {
				return;
			}
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mModifiers.remove(modifier);
				}
			}
		}
		if (mDisposed) {
			return;
		}
		// In this stub onManagedUpdate is an empty hook, and handlers, modifiers and children run
		// in onUpdate whatever a subclass does; in AndEngine onManagedUpdate itself runs them, so
		// an override there that skips super stops them.
		onManagedUpdate(pSecondsElapsed);
		for (final Entity child : mChildren.toArray(new Entity[0])) {
			if (mDisposed) {
				return;
			}
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Per-tick work of a subclass (animation), run after handlers and modifiers. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
	}

	/** Back to the default look, update flag, and restarted modifiers and handlers; position and children stay. */
	public void reset() {
		mVisible = true;
		mCullingEnabled = false;
		mIgnoreUpdate = false;
		mRotation = 0;
		mScaleX = mScaleY = 1;
		mRed = mGreen = mBlue = mAlpha = 1;
		for (final IEntityModifier modifier : mModifiers.toArray(new IEntityModifier[0])) {
			modifier.reset();
		}
		for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.reset();
		}
	}

	/** Marks the entity disposed: it gets no more updates (an update walk in progress stops). */
	public void dispose() {
		mDisposed = true;
	}

	protected boolean isDisposed() {
		return mDisposed;
	}
}
