// Stand-in for the AndEngine engine (not the engine itself): makes regions sized from the PNG header of an asset.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;
	private static final int IHDR = 0x49484452;
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		pAtlas.addSource(path, size[0], size[1]);
		return new TextureRegion(size[0], size[1]);
	}

	/**
	 * No pixels are read or placed in this stub, and the region only takes the image's size,
	 * whereas AndEngine adds the image to the atlas at this spot.
	 */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTexX, final int pTexY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		if (pTexX < 0 || pTexY < 0 || pTexX + size[0] > pAtlas.mWidth || pTexY + size[1] > pAtlas.mHeight) {
			throw new IllegalArgumentException("'" + path + "' (" + size[0] + "x" + size[1] + ") placed at (" + pTexX + "," + pTexY + ") does not fit a " + pAtlas.mWidth + "x" + pAtlas.mHeight + " atlas.");
		}
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pColumns, final int pRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		pAtlas.addSource(path, size[0], size[1]);
		return new TiledTextureRegion(size[0], size[1], pColumns, pRows);
	}

	/** Width and height from the IHDR chunk, which a PNG file must start with. */
	private static int[] readPngSize(final Context pContext, final String pPath) {
		try (InputStream in = pContext.getAssets().open(pPath)) {
			final DataInputStream data = new DataInputStream(in);
			// Only PNG assets are accepted here, whereas AndEngine sizes any image format that
			// Android can decode.
			if (data.readLong() != PNG_SIGNATURE) {
				throw new IllegalArgumentException("Not a PNG file: " + pPath);
			}
			data.readInt();
			if (data.readInt() != IHDR) {
				throw new IllegalArgumentException("PNG file without IHDR header: " + pPath);
			}
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read image asset: " + pPath, e);
		}
	}
}
