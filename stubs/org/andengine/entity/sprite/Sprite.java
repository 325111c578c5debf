// Stand-in for the AndEngine engine (not the engine itself): an entity showing a texture region, sized by it, and touchable.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
	}

	/** Size of the region (one tile for a tiled region). */
	@Override
	public float getWidth() {
		return mTextureRegion.getWidth();
	}

	@Override
	public float getHeight() {
		return mTextureRegion.getHeight();
	}

	/** Flipping only changes how a region is drawn, and nothing is drawn, so these keep no state. */
	public void setFlippedHorizontal(final boolean pFlipped) {
	}

	public void setFlippedVertical(final boolean pFlipped) {
	}

	public void setFlipped(final boolean pFlippedHorizontal, final boolean pFlippedVertical) {
	}

	/** Nothing is drawn, so nothing calls this; subclasses may still override it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
