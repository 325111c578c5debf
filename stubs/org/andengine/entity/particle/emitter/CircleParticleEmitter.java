// Stand-in for the AndEngine engine (not the engine itself): a circular emitter area (inert holder).
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter implements IParticleEmitter {
	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
	}
}
