// Stand-in for the AndEngine engine (not the engine itself): a rectangle of an atlas, sized from its image file.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
