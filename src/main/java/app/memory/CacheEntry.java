/*
 * Holds a bitmap, its extras and the size that a type-0 LruCacheAdapter returns as this entry's
 * weight.
 */
package app.memory;

import android.graphics.Bitmap;

import java.util.Map;

public final class CacheEntry {
    public final Bitmap bitmap;
    public final Map<String, ?> extras;
    public final int size;

    public CacheEntry(Bitmap bitmap, Map<String, ?> extras, int size) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
