// Stand-in for the AndEngine engine (not the engine itself): does nothing for a while (0 seconds allowed).
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}
}
