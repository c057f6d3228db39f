package app.transition;

/**
 * A transition that animates between loading states.
 *
 * @see CrossfadeTransition
 * @see TransitionFactory
 */
public interface Transition {

    /**
     * Execute the transition.
     */
    void apply();

}
