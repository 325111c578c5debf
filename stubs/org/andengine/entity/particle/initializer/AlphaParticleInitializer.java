// Stand-in for the AndEngine engine (not the engine itself): a random start alpha for particles (inert holder).
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pMinAlpha, final float pMaxAlpha) {
	}
}
