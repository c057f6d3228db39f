/*
 * Kotlin IntIterator that walks from start toward end in fixed steps and yields end itself last.
 * Iteration stops only when nextValue equals last exactly, so end must be reachable from start in
 * whole steps.
 */
package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int last;
    public boolean hasNextValue;
    public int nextValue;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        if (step > 0 ? start <= end : start >= end) {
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

    /**
     * For example, start 1, end 7 and step 3 yield 1, 4, 7. An empty iterator sits at end with
     * hasNextValue false, so nextInt throws NoSuchElementException.
     */
    @Override
    public int nextInt() {
        int current = nextValue;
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
