/*
 * Specializes the ViewModelLambda cache base by a mode that the constructor picks, with delegate
 * holding the matching collaborator. Mode 0 weighs each CacheValue by its size field and reports
 * every removal to the provider's eviction listener. Mode 1 has a fixed capacity of 20 and answers
 * misses by querying the zzhl store. Any hook a mode does not override falls through to the base
 * class.
 */
package app.cache;

import coil.memory.MemoryCache;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.measurement.internal.zzhl;

import app.collection.TransformLambda;
import app.collection.ViewModelLambda;
import app.memory.SwitchProvider;

/**
 * LRU cache: mode 0 holds bitmap entries and forwards evictions to the weak cache listener,
 * mode 1 loads measurement data on a miss.
 */
public final class BitmapLruCache extends ViewModelLambda
{

    public final int mode;

    /**
     * Typed as Object because it holds a SwitchProvider in mode 0 and a zzhl store in mode 1; each
     * hook casts it for its own mode.
     */
    public final Object delegate;

    public BitmapLruCache(int maxSize, SwitchProvider delegate)
    {
        super(maxSize);
        this.mode = 0;
        this.delegate = delegate;
    }

    public BitmapLruCache(zzhl store)
    {
        super(20);
        this.mode = 1;
        this.delegate = store;
    }

    @Override
    public Object create(Object rawKey)
    {
        switch (mode)
        {
            case 1:
            {
                String key = (String) rawKey;
                Preconditions.checkNotEmpty(key);
                zzhl store = (zzhl) delegate;
                store.zzal();
                Preconditions.checkNotEmpty(key);
                zzb result;
                // Keys the store rejects yield null. Otherwise a non-null pending value is applied
                // through goto__3, and a missing or null one triggers while__3, before the result
                // is read back.
                if (!store.zzk(key))
                {
                    result = null;
                }
                else
                {
                    TransformLambda pending = store.else__3;
                    if (pending.containsKey(key) && pending.get(key) != null)
                    {
                        store.goto__3(key, (zzfr.zzd) pending.get(key));
                    }
                    else
                    {
                        store.while__3(key);
                    }
                    // The result comes from a snapshot of this__3, so it can still be null when
                    // that map has no entry for the key.
                    result = (zzb) store.this__3.snapshot().get(key);
                }
                return result;
            }
            default:
                return super.create(rawKey);
        }
    }

    @Override
    public void entryRemoved(boolean evicted, Object rawKey, Object rawOldValue, Object rawNewValue)
    {
        switch (mode)
        {
            case 0:
            {
                MemoryCache.Key key = (MemoryCache.Key) rawKey;
                CacheValue oldValue = (CacheValue) rawOldValue;
                // Runs on every removal, whether evicted or replaced; a listener that is not a
                // MemoryCacheEvictionListener throws ClassCastException here.
                MemoryCacheEvictionListener listener = (MemoryCacheEvictionListener) ((SwitchProvider) delegate).evictionListener;
                listener.onEntryRemoved(key, oldValue.bitmap, oldValue.extras, oldValue.size);
                return;
            }
            default:
                super.entryRemoved(evicted, rawKey, rawOldValue, rawNewValue);
                return;
        }
    }

    @Override
    public int sizeOf(Object rawKey, Object rawValue)
    {
        switch (mode)
        {
            case 0:
                return ((CacheValue) rawValue).size;
            default:
                return super.sizeOf(rawKey, rawValue);
        }
    }
}
