package app.transition;

import app.imagerequest.ImageResult;

import coil.compose.while__2;

/**
 * A factory that creates {@link Transition}s.
 */
public interface TransitionFactory {

    /** Factory that never animates. */
    NoneFactory DEFAULT = new NoneFactory();

    /**
     * Create a new transition for the given {@link while__2} and {@link ImageResult}.
     */
    Transition createTransition(while__2 target, ImageResult result);
}
