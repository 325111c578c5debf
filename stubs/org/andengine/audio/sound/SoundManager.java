// Stand-in for the AndEngine engine (not the engine itself): the owner handed to SoundFactory; holds no state.
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
