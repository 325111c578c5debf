// Stand-in for the AndEngine engine (not the engine itself): makes a Sound from an asset that must exist.
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close();
		} catch (final IOException e) {
			throw new IOException("Missing sound asset: " + path, e);
		}
		return new Sound();
	}
}
