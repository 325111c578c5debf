// Stand-in for the AndEngine engine (not the engine itself): a frame counter type (the game only declares fields of it).
package org.andengine.entity.util;

public class FPSCounter {
}
