package app.state;

/**
 * Memberless interface; implementing it requires no methods at all.
 */
public interface StateListener {
}
