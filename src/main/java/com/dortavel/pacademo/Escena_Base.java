/*
 * Base for the game's scenes: the constructor copies the engine, activity, vertex buffer manager
 * and camera from the resource-manager singleton, then builds the scene. Each subclass supplies
 * its scene type and its back-key, dispose, pause and resume handling.
 */
package com.dortavel.pacademo;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Escena_Base extends Scene {

	protected Gestor_Recursos resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected SmoothCamera camera;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	public Escena_Base() {
		this.resourcesManager = Gestor_Recursos.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs from this constructor, so it executes before the subclass's own field initializers
		// and must rely only on the fields set above.
		createScene();
	}

	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract Gestor_Escenas.SceneType getSceneType();

	public abstract void disposeScene();

	public abstract void onPauseScene();

	public abstract void onResumeScene();
}
