// Stand-in for the AndEngine engine (not the engine itself): a particle system entity; it keeps its settings but spawns and draws nothing.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private final ArrayList<IParticleInitializer<Sprite>> mInitializers = new ArrayList<IParticleInitializer<Sprite>>();
	private final ArrayList<IParticleModifier<Sprite>> mModifiers = new ArrayList<IParticleModifier<Sprite>>();
	private boolean mParticlesSpawnEnabled = true;

	/**
	 * This stub ignores every argument and never spawns or draws a particle, whereas AndEngine's
	 * particle system emits particles from the emitter at a rate between the two bounds, up to the
	 * maximum.
	 */
	public SpriteParticleSystem(final IParticleEmitter pEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> pInitializer) {
		mInitializers.add(pInitializer);
	}

	public void addParticleModifier(final IParticleModifier<Sprite> pModifier) {
		mModifiers.add(pModifier);
	}

	public void setParticlesSpawnEnabled(final boolean pEnabled) {
		mParticlesSpawnEnabled = pEnabled;
	}
}
