/*
 * Base state and primitives for a striped long counter: a base value, a lazily built cells array,
 * and a busy flag used as a spin lock. Subclasses change base and take the lock through
 * compare-and-swap calls on Unsafe. The Unsafe instance and field offsets are resolved once at
 * class load, and any failure there throws an Error.
 */
package app.hash;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Random;

public abstract class StripedCounter extends Number {
    /**
     * Per-thread probe holder; StripedLongCounter keeps a one-element int array here with the
     * thread's hash.
     */
    public static final ThreadLocal PROBE = new ThreadLocal();
    public static final Random RANDOM = new Random();
    /**
     * StripedLongCounter doubles the cells array only while its length is below this count.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final sun.misc.Unsafe UNSAFE;
    public static final long BASE_OFFSET;
    public static final long BUSY_OFFSET;
    public volatile transient Cell[] cells;
    public volatile transient long base;
    public volatile transient int busy;
    
    /**
     * Tries the direct getter first; on SecurityException it falls back to a privileged reflective
     * lookup and wraps that lookup's cause in a RuntimeException.
     */
    public static sun.misc.Unsafe loadUnsafe() {
        try {
            return sun.misc.Unsafe.getUnsafe();
        }
        catch (SecurityException tryReflectionInstead) {
            try {
                return (sun.misc.Unsafe)AccessController.doPrivileged(new UnsafeAccessor());
            }
            catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
    }
    
    public static sun.misc.Unsafe obtainUnsafe() {
        return loadUnsafe();
    }
    
    /**
     * Replaces base with val only if base still equals cmp; returns false when another thread
     * changed it first.
     */
    public final boolean casBase(final long cmp, final long val) {
        return StripedCounter.UNSAFE.compareAndSwapLong((Object)this, StripedCounter.BASE_OFFSET, cmp, val);
    }
    
    // Acquires the spin lock guarding resizing and creation of cells
    public final boolean casBusy() {
        // True only for the one caller that flips busy from 0 to 1; that caller must write busy
        // back to 0, as the finally blocks in StripedLongCounter do.
        return StripedCounter.UNSAFE.compareAndSwapInt((Object)this, StripedCounter.BUSY_OFFSET, 0, 1);
    }
    
    static {
        try {
            UNSAFE = loadUnsafe();
            final Class<?> sk = StripedCounter.class;
            BASE_OFFSET = StripedCounter.UNSAFE.objectFieldOffset(sk.getDeclaredField("base"));
            BUSY_OFFSET = StripedCounter.UNSAFE.objectFieldOffset(sk.getDeclaredField("busy"));
        }
        catch (Exception e) {
            throw new Error((Throwable)e);
        }
    }
}
