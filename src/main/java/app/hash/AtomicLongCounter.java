/*
 * LongCounter backed by AtomicLong, where add, get2 and increment map to getAndAdd, get and
 * getAndIncrement, so concurrent updates are not lost.
 */
package app.hash;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongCounter extends AtomicLong implements LongCounter {
    @Override
    public final void add(long to) {
        getAndAdd(to);
    }

    @Override
    public final long get2() {
        return get();
    }

    @Override
    public final void increment() {
        getAndIncrement();
    }
}
