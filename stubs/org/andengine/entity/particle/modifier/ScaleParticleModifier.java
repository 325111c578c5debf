// Stand-in for the AndEngine engine (not the engine itself): takes a particle's scale from one value to another over part of its life (inert holder).
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
