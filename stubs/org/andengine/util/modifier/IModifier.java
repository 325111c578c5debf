// Stand-in for the AndEngine engine (not the engine itself): something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed and returns the seconds actually used (less once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
