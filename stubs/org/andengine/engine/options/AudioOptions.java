// Stand-in for the AndEngine engine (not the engine itself): whether the game wants music and sound.
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic, mNeedsSound;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}
}
