/*
 * Walks a segment chain forward to the first live segment whose id is at least the target,
 * creating and linking segments as needed; a CLOSED next link ends the walk.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

public abstract class SegmentFinder {

  public static final Symbol CLOSED = new Symbol("CLOSED", 0);

  public static Object findSegment(Segment cur, long id, Function2 createNewSegment) {
    while (cur.id < id || cur.isRemoved()) {
      Object next = SegmentUpdaters.nextUpdater.get(cur);
      if (next == CLOSED) {
        return CLOSED;
      }
      Segment newTail = (Segment) next;
      if (newTail == null) {
        newTail = (Segment) createNewSegment.invoke(cur.id + 1, cur);
        boolean linked = false;
        do {
          // The CAS succeeds only while the link is still null, and the retry loop ends once
          // another thread has set it.
          if (SegmentUpdaters.nextUpdater.compareAndSet(cur, null, newTail)) {
            linked = true;
            break;
          }
        } while (SegmentUpdaters.nextUpdater.get(cur) == null);
        if (!linked) {
          // another segment was linked first; retry from the same node
          continue;
        }
        if (cur.isRemoved()) {
          cur.remove();
        }
      }
      cur = newTail;
    }
    return cur;
  }
}
