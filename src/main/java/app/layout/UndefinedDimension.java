/*
 * Dimension with no fixed size, available as the shared UNDEFINED instance, whose toString returns
 * Dimension.Undefined.
 */
package app.layout;

import app.io.FileContentReader;

/** Unconstrained dimension. */
public final class UndefinedDimension extends FileContentReader {
  public static final UndefinedDimension UNDEFINED = new UndefinedDimension(13);
  public UndefinedDimension(int dummy) {
    super(dummy);
  }
  @Override
  public final String toString() {
    return "Dimension.Undefined";
  }
}
