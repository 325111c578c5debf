// Stand-in for the AndEngine engine (not the engine itself): an atlas whose regions are packed by build().
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final List<String> mSourceNames = new ArrayList<>();
	private final List<int[]> mSourceSizes = new ArrayList<>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addSource(final String pName, final int pWidth, final int pHeight) {
		mSourceNames.add(pName);
		mSourceSizes.add(new int[] { pWidth, pHeight });
	}

	/**
	 * Unlike AndEngine, which places each region and then clears its pending sources, this only
	 * checks that they fit and keeps the lists.
	 */
	public void build(final BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		pBuilder.pack(mWidth, mHeight, mSourceNames.toArray(new String[0]), mSourceSizes.toArray(new int[0][]));
	}
}
