/*
 * Immutable wrapper around a single long value fixed at construction.
 */
package app.state;

public final class TimestampHolder {
  public final long value;
  public TimestampHolder(long value) {
    this.value = value;
  }
}
