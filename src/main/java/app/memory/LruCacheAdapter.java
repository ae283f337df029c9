/*
 * Specializes the l_2 base class in two modes, picked by the constructor and stored in type. Type
 * 0 serves LruMemoryCache: the caller sets the capacity, each CacheEntry weighs its own size, and
 * old entries pass to the owner's delegate. Type 1 serves JsonPaths with a fixed capacity of 20
 * and weighs every item as 1. It produces a value for a string key by running JsonPaths'
 * fetch-or-store step, then reading JsonPaths' own l_2 cache. Every override switches on type, so
 * owner is cast to the class that matches it.
 */
package app.memory;

import coil.memory.MemoryCache;

import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.LinkedHashMap;
import java.util.Map;

import l0.l_2;

import app.util.SharedUtils;

import wl.JsonPaths;

import xv.Intrinsics;

public final class LruCacheAdapter extends l_2 {
    /**
     * 0 selects the bitmap-cache behavior and 1 the JsonPaths behavior; no other value is ever
     * assigned.
     */
    public final int type;
    public final Object owner;

    public LruCacheAdapter(int maxSize, LruMemoryCache owner) {
        super(maxSize);
        this.type = 0;
        this.owner = owner;
    }

    public LruCacheAdapter(JsonPaths jsonPaths) {
        super(20);
        this.type = 1;
        this.owner = jsonPaths;
    }

    @Override
    public final int g(Object key, Object value) {
        switch (this.type) {
            case 0:
                return ((CacheEntry) value).size;
            default:
                // The result of super.g is dropped, so every type-1 item counts as 1 toward the
                // capacity of 20.
                super.g(key, value);
                return 1;
        }
    }

    @Override
    public final void b(boolean evicted, Object key, Object oldValue, Object newValue) {
        SizedBitmapCache next;
        switch (this.type) {
            case 0:
                MemoryCache.Key key2 = (MemoryCache.Key) key;
                CacheEntry oldEntry = (CacheEntry) oldValue;
                next = ((LruMemoryCache) this.owner).delegate;
                // The evicted flag and newValue are ignored: each type-0 call forwards oldValue,
                // with the size LruMemoryCache.put computed, to the delegate.
                next.put(key2, oldEntry.bitmap, oldEntry.extras, oldEntry.size);
                return;
            default:
                super.b(evicted, key, oldValue, newValue);
                return;
        }
    }

    @Override
    public final Object a(Object key) {
        w_2 value;
        switch (this.type) {
            case 1:
                String str = (String) key;
                SharedUtils.requireNonEmpty(str);
                JsonPaths jsonPaths = (JsonPaths) this.owner;
                jsonPaths.prepare();
                SharedUtils.requireNonEmpty(str);
                value = null;
                if (jsonPaths.isValid(str)) {
                    // A missing key or a null cached value goes through fetch; otherwise the
                    // cached value is passed to storeValue.
                    if (!jsonPaths.cache.containsKey(str) || jsonPaths.cache.get(str) == null) {
                        jsonPaths.fetch(str);
                    } else {
                        jsonPaths.storeValue(str, (s2_2) jsonPaths.cache.get(str));
                    }
                    l_2 lru = jsonPaths.lruCache;
                    // The entries of lruCache are copied while holding lru.c's monitor, and the
                    // lookup runs on the copy afterwards. The result is null when isValid rejects
                    // the key or the copy has no entry for it.
                    Map<String, w_2> map = new LinkedHashMap<>();
                    synchronized (lru.c) {
                        for (Map.Entry<String, w_2> entry : ((LinkedHashMap<String, w_2>) lru.b.b).entrySet()) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                    }
                    value = map.get(str);
                }
                return value;
            default:
                // Type 0 never produces a value here, so a miss stays a miss.
                Intrinsics.m(key, "key");
                return null;
        }
    }
}
