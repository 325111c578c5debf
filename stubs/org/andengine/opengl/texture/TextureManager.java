// Stand-in for the AndEngine engine (not the engine itself): the owner handed to atlases and fonts; holds no state.
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}
}
