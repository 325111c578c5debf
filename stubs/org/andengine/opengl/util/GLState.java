// Stand-in for the AndEngine engine (not the engine itself): render state handed to preDraw; nothing is rendered, so its calls do nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
