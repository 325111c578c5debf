// Stand-in for the AndEngine engine (not the engine itself): takes a particle's rotation from one value to another over part of its life (inert holder).
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier<T> implements IParticleModifier<T> {
	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
	}
}
