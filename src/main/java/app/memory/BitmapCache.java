/*
 * Cache contract with keyed lookup, storing a bitmap with its extras, and level-based trimming.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapCache {
    CacheValue get(MemoryCache.Key key);
    void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> map);
    void trimMemory(int level);
}
