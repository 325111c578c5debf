// Stand-in for the AndEngine engine (not the engine itself): a rectangular emitter area given by centre and size (inert holder).
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter implements IParticleEmitter {
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
	}
}
