// Stand-in for the AndEngine engine (not the engine itself): a music track's state (nothing is played).
package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicReleasedException;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private float mVolume = 1;

	Music() {
	}

	private void assertNotReleased() {
		if (mReleased) {
			throw new MusicReleasedException();
		}
	}

	/**
	 * play only sets a flag and no sound plays, unlike AndEngine, which starts its media player.
	 */
	public void play() {
		assertNotReleased();
		mPlaying = true;
	}

	public void pause() {
		assertNotReleased();
		mPlaying = false;
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
	}

	public boolean isPlaying() {
		assertNotReleased();
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		assertNotReleased();
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		assertNotReleased();
		mVolume = pVolume;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
