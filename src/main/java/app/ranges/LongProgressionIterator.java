/*
 * Long counterpart of the int progression iterator: it yields start, start + step and so on, up to
 * and including end, and signals completion through hasNextValue.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {

    public final long step;
    public final long last;
    public boolean hasNextValue;
    public long nextValue;

    /**
     * The iterator is nonempty when step is positive and start ≤ end, or when step is non-positive
     * and start ≥ end. Otherwise it starts exhausted, parked at end, and nextLong throws.
     */
    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.last = end;
        if (step > 0L ? start <= end : start >= end) {
            this.hasNextValue = true;
            this.nextValue = start;
        } else {
            this.hasNextValue = false;
            this.nextValue = end;
        }
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public long nextLong() {
        long current = nextValue;
        if (current == last) {
            if (!hasNextValue) {
                throw new NoSuchElementException();
            }
            hasNextValue = false;
        } else {
            nextValue = current + step;
        }
        return current;
    }
}
