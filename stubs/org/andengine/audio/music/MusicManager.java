// Stand-in for the AndEngine engine (not the engine itself): the owner handed to MusicFactory; holds no state.
package org.andengine.audio.music;

public class MusicManager {
	public MusicManager() {
	}
}
