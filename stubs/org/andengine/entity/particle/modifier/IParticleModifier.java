// Stand-in for the AndEngine engine (not the engine itself): changes a particle over its life; usable as an initializer too.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T> extends IParticleInitializer<T> {
}
