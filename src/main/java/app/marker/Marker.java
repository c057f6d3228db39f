package app.marker;

/**
 * Base marker interface.
 */
public interface Marker {}
