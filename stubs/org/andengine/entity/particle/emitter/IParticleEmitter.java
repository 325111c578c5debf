// Stand-in for the AndEngine engine (not the engine itself): where a particle system's particles would appear.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
