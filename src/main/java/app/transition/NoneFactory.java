/*
 * Transition factory whose createTransition returns a PlaceholderTransition for every target and
 * result. All instances compare equal, and hashCode comes from the class object, so equal
 * instances share one hash.
 */
package app.transition;

import app.imagerequest.ImageResult;

import coil.compose.while__2;

/**
 * A factory that never animates.
 */
public final class NoneFactory implements TransitionFactory {

	@Override
	public boolean equals(Object o) {
		return o instanceof NoneFactory;
	}
	
	@Override
    public int hashCode() {
        return NoneFactory.class.hashCode();
    }
	
	/**
	 * A [Transition] without animation.
	 */
	@Override
	public Transition createTransition(while__2 target, ImageResult result) {
		return new PlaceholderTransition(target, result);
	}
}
