// Stand-in for the AndEngine engine (not the engine itself): holds the exception thrown when sources do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder {
	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
