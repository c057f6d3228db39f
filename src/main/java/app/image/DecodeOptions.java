/*
 * Carries two immutable decode settings; DEFAULT has headerOnly false and animationEnabled zero.
 */
package app.image;

public final class DecodeOptions {

  public static final DecodeOptions DEFAULT = new DecodeOptions(false, 0);

  public final boolean headerOnly;

  public final int animationEnabled;

  public DecodeOptions(boolean headerOnly, int animationEnabled) {
    this.headerOnly = headerOnly;
    this.animationEnabled = animationEnabled;
  }
}
