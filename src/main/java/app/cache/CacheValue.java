/*
 * Immutable bitmap, extras and size triple; BitmapLruCache mode 0 uses size as weight and forwards
 * all three on removal.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Cache Value
 */
public final class CacheValue
{
    public final Bitmap bitmap;

    public final Map extras;

    public final int size;

    public CacheValue(Bitmap bitmap, Map extras, int size)
    {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }

}
