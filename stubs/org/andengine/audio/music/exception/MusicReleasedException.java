// Stand-in for the AndEngine engine (not the engine itself): thrown when a released Music track is used.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
	public MusicReleasedException() {
		super("This Music has already been released.");
	}
}
