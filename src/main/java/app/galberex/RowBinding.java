/*
 * Immutable holder tying a row index to a boxed id and a Lazy owner.
 */
package app.galberex;

import kotlin.Lazy;

public final class RowBinding {

  public final int index;
  public final Integer boxedId;
  public final Lazy owner;

  public RowBinding(final Integer id, final Lazy owner,
      final int index) {
    this.index = index;
    this.boxedId = id;
    this.owner = owner;
  }
}
