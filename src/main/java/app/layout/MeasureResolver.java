/*
 * Single-method contract turning a MeasureContext into a resolved value.
 */
package app.layout;

import app.measure.MeasureContext;

public interface MeasureResolver {
  Object resolve(MeasureContext measureContext);
}
