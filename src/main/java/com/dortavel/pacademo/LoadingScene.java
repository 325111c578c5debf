/*
 * Shows a white background with a "Loading..." text; the back key is ignored and dispose, pause
 * and resume do nothing.
 */
package com.dortavel.pacademo;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class LoadingScene extends Escena_Base {

	@Override
	public void createScene() {
		setBackground(new Background(Color.WHITE));
		attachChild(new Text(400, 240, resourcesManager.fuente1, "Loading...",
				vbom));
	}

	@Override
	public void onBackKeyPressed() {
		// Returning without action keeps the back key from changing scenes while this one is
		// shown.
		return;
	}

	@Override
	public Gestor_Escenas.SceneType getSceneType() {
		return Gestor_Escenas.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public void onPauseScene() {

	}

	@Override
	public void onResumeScene() {

	}

}
