// Stand-in for the AndEngine engine (not the engine itself): a texture type, named by the game but never used.
package org.andengine.opengl.texture;

public interface ITexture {
}
