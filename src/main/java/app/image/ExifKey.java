/*
 * Pairs an orientation policy with a key object built from the given int.
 */
package app.image;

import X5.break__2;
import X5.catch__2;
import coil.decode.ExifOrientationPolicy;

public final class ExifKey {

  public final break__2 key;

  public final ExifOrientationPolicy policy;

  public ExifKey(int value, ExifOrientationPolicy policy) {
    this.policy = policy;
    int ignored = catch__2.if__3;
    // The key's second argument is always 0.
    this.key = new break__2(value, 0);
  }

  // Every instance is equal to every other instance.
  @Override public boolean equals(Object o) {
    return o instanceof ExifKey;
  }

  @Override public int hashCode() {
    // A class-wide constant hash matches equals, which ignores both fields.
    return ExifKey.class.hashCode();
  }
}
