// Stand-in for the AndEngine engine (not the engine itself): a sound effect's state (nothing is played).
package org.andengine.audio.sound;

public class Sound {
	private boolean mReleased;
	private float mVolume = 1;

	Sound() {
	}

	public void play() {
		if (mReleased) {
			throw new IllegalStateException("This Sound has already been released.");
		}
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void release() {
		mReleased = true;
	}
}
