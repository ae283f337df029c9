/*
 * First tier that keeps nothing itself: get always misses and trimMemory does nothing. put
 * forwards each bitmap to the next tier, with its allocation byte count as the size.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;


public final class WriteOnlyMemoryCache implements BitmapCache {
    public final SizedBitmapCache next;

    public WriteOnlyMemoryCache(SizedBitmapCache next) {
        this.next = next;
    }

    @Override
    public CacheValue get(MemoryCache.Key key) {
        return null;
    }

    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> extras) {
        int size = bitmap.getAllocationByteCount();
        next.put(key, bitmap, extras, size);
    }

    @Override
    public void trimMemory(int level) {

    }
}
