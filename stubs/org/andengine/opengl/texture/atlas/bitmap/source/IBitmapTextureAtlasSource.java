// Stand-in for the AndEngine engine (not the engine itself): the source type named in the builder's type arguments.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
