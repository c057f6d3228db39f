/*
 * Subclasses const__2 with one immutable int size set at construction.
 */
package app.image;

import app.util.const__2;

public final class SizedSource extends const__2 {

  public final int size;

  public SizedSource(int size) { this.size = size; }
}
