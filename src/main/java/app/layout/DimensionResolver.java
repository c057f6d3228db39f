/*
 * Marker subinterface of MeasureResolver that adds no members of its own.
 */
package app.layout;

public interface DimensionResolver extends MeasureResolver {}
