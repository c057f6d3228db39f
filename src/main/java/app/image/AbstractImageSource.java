package app.image;

import java.io.Closeable;

/**
 * Subclasses must supply close from Closeable besides both source accessors.
 */
public abstract class AbstractImageSource implements Closeable {

  /** The buffered image source. */
  public abstract h6.const__2 getSource();

  /** May return {@code null}. */
  public abstract k4.const__2 getPeekSource();
}
