// Stand-in for the AndEngine engine (not the engine itself): the game's Activity base: builds the engine, view and managers, runs the start steps, and runs the loop while resumed.
package org.andengine.ui.activity;

import java.io.IOException;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	private TextureManager mTextureManager;
	private MusicManager mMusicManager;
	private SoundManager mSoundManager;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = new Engine(engineOptions);
		setContentView(new RenderSurfaceView(this, mEngine));
		mTextureManager = new TextureManager();
		if (engineOptions.getAudioOptions().needsMusic()) {
			mMusicManager = new MusicManager();
		}
		if (engineOptions.getAudioOptions().needsSound()) {
			mSoundManager = new SoundManager();
		}
		// Unlike AndEngine, which starts resources, scene and population once the render surface
		// exists, this stub runs the whole chain inside onCreate, before onResume starts the
		// engine.
		try {
			onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					createScene();
				}
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void createScene() {
		try {
			onCreateScene(new OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(final Scene pScene) {
					mEngine.setScene(pScene);
					try {
						onPopulateScene(pScene, new OnPopulateSceneCallback() {
							// The body is empty here, whereas AndEngine goes on to its
							// game-created step.
							@Override
							public void onPopulateSceneFinished() {
							}
						});
					} catch (final IOException e) {
						throw new IllegalStateException(e);
					}
				}
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null) {
			throw new IllegalStateException("Music was not enabled in the EngineOptions");
		}
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		if (mSoundManager == null) {
			throw new IllegalStateException("Sound was not enabled in the EngineOptions");
		}
		return mSoundManager;
	}
}
