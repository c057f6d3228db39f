/*
 * Immutable pair of a MemoryCacheListener and a MemoryCacheEvictionListener, assigned once by the
 * constructor with no null checks.
 */
package app.cache;

/**
 * Holds the two memory cache listeners.
 */
public final class CacheListeners
{

    public final MemoryCacheListener primaryListener;

    public final MemoryCacheEvictionListener secondaryListener;

    public CacheListeners(MemoryCacheListener primaryListener, MemoryCacheEvictionListener secondaryListener)
    {
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }
}
