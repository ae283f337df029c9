/*
 * Second-tier cache contract whose put takes a size computed by the caller instead of measuring
 * the bitmap.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface SizedBitmapCache {
    CacheValue get(MemoryCache.Key key);
    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> map, int size);
    void trimMemory(int level);
}
