// Stand-in for the AndEngine engine (not the engine itself): the common type of everything in the entity tree.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	boolean hasParent();

	IEntity getParent();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	boolean isVisible();

	void registerEntityModifier(IEntityModifier pModifier);

	boolean unregisterEntityModifier(IEntityModifier pModifier);

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	float[] getSceneCenterCoordinates();
}
