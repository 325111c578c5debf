// Stand-in for the AndEngine engine (not the engine itself): sets up a new particle of type T.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
