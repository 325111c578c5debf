// Stand-in for the AndEngine engine (not the engine itself): an image cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileCount;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		mTileWidth = pWidth / pColumns;
		mTileHeight = pHeight / pRows;
		mTileCount = pColumns * pRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
