// Stand-in for the AndEngine engine (not the engine itself): takes a particle's alpha from one value to another over part of its life (inert holder).
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
