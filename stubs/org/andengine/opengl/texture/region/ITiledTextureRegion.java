// Stand-in for the AndEngine engine (not the engine itself): a region split into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
