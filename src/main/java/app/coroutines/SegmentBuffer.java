/*
 * Holds a coroutine context with two equal-length arrays that pair slot values with channel
 * segments, plus a mutable index.
 */
package app.coroutines;

import CoroutineLaunchers.ChannelSegment;

import kotlin.coroutines.CoroutineContext;

public final class SegmentBuffer {

  public final CoroutineContext context;

  public final Object[] slots;
  public final ChannelSegment[] segments;

  public int index;

  public SegmentBuffer(int size, CoroutineContext coroutineContext) {

    this.context = coroutineContext;
    // Both arrays start out all null.
    this.slots = new Object[size];
    this.segments = new ChannelSegment[size];
  }
}
