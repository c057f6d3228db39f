/*
 * Same contract shape as the eviction listener, except that its entry callback takes no size.
 */
package app.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface MemoryCacheListener {
    void onEntryStored(MemoryCache.Key key, Bitmap bitmap, Map extras);
    
    void trim(int level);
    
    CacheResult executorFor(MemoryCache.Key key);
}
