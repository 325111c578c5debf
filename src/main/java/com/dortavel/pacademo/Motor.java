package com.dortavel.pacademo;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import android.view.KeyEvent;

/**
 * Activity the host launches: builds the engine, shows the splash and moves on to the intro once
 * the splash has faded back to black. Back, pause and resume go to the current scene.
 */
public class Motor extends BaseGameActivity {

	private SmoothCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new SmoothCamera(0, 0, 800, 1232, 500, 500, 1);
		EngineOptions opciones = new EngineOptions(camera);
		opciones.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return opciones;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		Gestor_Recursos.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		Gestor_Escenas.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash is black again at 5 s; the intro replaces it and frees it.
		pScene.registerUpdateHandler(new TimerHandler(5f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				Gestor_Escenas.getInstance().createIntroScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Gestor_Escenas.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Gestor_Escenas.getInstance().getCurrentScene().onPauseScene();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Gestor_Escenas.getInstance().getCurrentScene().onResumeScene();
	}
}
