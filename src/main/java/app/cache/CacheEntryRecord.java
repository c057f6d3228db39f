/*
 * Immutable record bundling an entry's generation number, a weak reference to its key, its values
 * map and its size; nothing is validated.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Cache Entry Record
 */
public final class CacheEntryRecord
{
    public final int generation;

    public final WeakReference keyRef;

    public final Map values;

    public final int sizeBytes;

    public CacheEntryRecord(int generation, WeakReference keyRef, Map values, int sizeBytes)
    {
        this.generation = generation;
        this.keyRef = keyRef;
        this.values = values;
        this.sizeBytes = sizeBytes;
    }

}
