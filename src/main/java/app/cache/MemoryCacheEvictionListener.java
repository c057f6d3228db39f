/*
 * Callback contract for removed cache entries, plus trim by level and a per-key CacheResult
 * lookup.
 */
package app.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface MemoryCacheEvictionListener {
    void onEntryRemoved(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);
    
    void trim(int level);
    
    CacheResult executorFor(MemoryCache.Key key);
}
