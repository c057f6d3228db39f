/*
 * Positive pixel size; equality and hash depend only on px, and toString prints the bare number,
 * so 48 becomes "48".
 */
package app.layout;

import app.io.FileContentReader;

/** Exact pixel size. */
public final class PixelDimension extends FileContentReader {
  public final int px;
  public PixelDimension(final int px) {
    super(13);
    this.px = px;
    // Zero or negative sizes throw IllegalArgumentException, so every constructed instance holds
    // px of at least 1.
    if (this.px <= 0) {
      throw new IllegalArgumentException("px must be > 0.");
    }
  }
  @Override
  public final boolean equals(final Object obj) {
    return this == obj || (obj instanceof PixelDimension && this.px == ((PixelDimension) obj).px);
  }
  @Override
  public final int hashCode() {
    return Integer.hashCode(this.px);
  }
  @Override
  public final String toString() {
    return String.valueOf(this.px);
  }
}
