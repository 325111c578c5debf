// Stand-in for the AndEngine engine (not the engine itself): makes Music from an asset that must exist.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close();
		} catch (final IOException e) {
			throw new IOException("Missing music asset: " + path, e);
		}
		return new Music();
	}
}
