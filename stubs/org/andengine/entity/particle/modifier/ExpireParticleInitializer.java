// Stand-in for the AndEngine engine (not the engine itself): a particle lifetime, fixed or random in a range (inert holder).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
	}

	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
	}
}
