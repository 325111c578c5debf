// Stand-in for the AndEngine engine (not the engine itself): logs an error to the Android log and stderr.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	private static final String TAG = "Debug";

	private Debug() {
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
		pThrowable.printStackTrace();
	}
}
