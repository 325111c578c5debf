// Stand-in for the AndEngine engine (not the engine itself): a scene fixed to the screen, updated and touched before the game scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
