/*
 * First-tier bitmap cache backed by a type-0 LruCacheAdapter weighted by bitmap size, with a
 * SizedBitmapCache delegate as overflow tier. Bitmaps no larger than the adapter's a field go in
 * as CacheEntry objects; larger ones go straight to the delegate. The adapter also hands its old
 * entries to that delegate. get consults only the adapter.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

import l0.l_2;

import app.util.UiHelpers;

public final class LruMemoryCache implements BitmapCache {
    public final SizedBitmapCache delegate;
    public final LruCacheAdapter lru;

    public LruMemoryCache(int maxSize, SizedBitmapCache delegate) {
        this.delegate = delegate;
        this.lru = new LruCacheAdapter(maxSize, this);
    }

    @Override
    public CacheValue get(MemoryCache.Key key) {
        LruCacheAdapter lruCache = this.lru;
        CacheEntry entry = (CacheEntry) lruCache.c(key);
        return entry != null ? new CacheValue(entry.bitmap, entry.extras) : null;
    }

    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> map) {
        int bitmapSize = UiHelpers.getBitmapSize(bitmap);
        l_2 baseLruCache = this.lru;
        int maxSize;
        synchronized (baseLruCache.c) {
            maxSize = baseLruCache.a;
        }
        // Example: with a at 1000, a size-1000 bitmap goes into the adapter, while size 1001 calls
        // e(key) and lands only in the delegate.
        if (bitmapSize <= maxSize) {
            this.lru.d(key, new CacheEntry(bitmap, map, bitmapSize));
        } else {
            this.lru.e(key);
            this.delegate.put(key, bitmap, map, bitmapSize);
        }
    }

    @Override
    public void trimMemory(int level) {
        // Level 40 and above passes -1 to h. Levels 10 to 19 pass half of d, so d of 1000 gives
        // h(500). Other levels change nothing.
        if (level >= 40) {
            this.lru.h(-1);
            return;
        }
        boolean trimHalf = false;
        if (10 <= level && level < 20) {
            trimHalf = true;
        }
        if (trimHalf) {
            LruCacheAdapter lru = this.lru;
            l_2 baseLruCache = lru;
            int size;
            synchronized (lru.c) {
                size = baseLruCache.d;
            }
            lru.h(size / 2);
        }
    }
}
