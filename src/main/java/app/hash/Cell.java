/*
 * Holds one volatile long slot of a striped counter and updates it by compare-and-swap through
 * Unsafe. The field offset for that swap is resolved once, when the class loads.
 */
package app.hash;

public final class Cell {
    public static final sun.misc.Unsafe UNSAFE;
    public static final long VALUE_OFFSET;
    public volatile long value;
    
    public Cell(final long x) {
        this.value = x;
    }
    
    /**
     * Returns false without writing when another thread changed value after cmp was read.
     */
    public final boolean compareAndSet(final long cmp, final long val) {
        return Cell.UNSAFE.compareAndSwapLong((Object)this, Cell.VALUE_OFFSET, cmp, val);
    }
    
    static {
        try {
            UNSAFE = StripedCounter.obtainUnsafe();
            final Class<?> ak = Cell.class;
            VALUE_OFFSET = Cell.UNSAFE.objectFieldOffset(ak.getDeclaredField("value"));
        }
        catch (Exception e) {
            // A failure to get Unsafe or the offset makes class initialization fail, so no Cell
            // can be created afterward.
            throw new Error((Throwable)e);
        }
    }
}
