// Stand-in for the AndEngine engine (not the engine itself): a font type, named by the game but never used.
package org.andengine.opengl.font;

public class Font {
	private Font() {
	}
}
