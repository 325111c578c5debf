// Stand-in for the AndEngine engine (not the engine itself): the texture filtering choices the game names.
package org.andengine.opengl.texture;

public final class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
