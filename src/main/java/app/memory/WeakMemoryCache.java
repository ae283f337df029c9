/*
 * Second-tier cache that holds bitmaps only through WeakReference, so a bitmap can be
 * garbage-collected while its entry remains. Each key maps to a list of WeakEntry records ordered
 * by size, largest first, and get returns the first one whose bitmap is still reachable. get, put
 * and trimMemory are synchronized on the instance. get and put share operationCount, which starts
 * a sweep of collected entries once it has reached 10.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class WeakMemoryCache implements SizedBitmapCache {

    /**
     * Maps each key to a List of WeakEntry records; the map is raw-typed, so every read casts its
     * value.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public int operationCount;

    @Override
    public synchronized CacheValue get(MemoryCache.Key key) {
        List<WeakEntry> bucket = (List<WeakEntry>) entries.get(key);
        if (bucket == null) return null;
        CacheValue value = null;

        int bucketSize = bucket.size();
        int i = 0;
        while (true) {
            if (i >= bucketSize) break;
            WeakEntry entry1 = bucket.get(i);
            Bitmap bitmap = (Bitmap) entry1.reference.get();
            // A cleared reference yields null, so the loop moves on to the next, smaller entry;
            // the first live bitmap wins.
            value = bitmap != null ? new CacheValue(bitmap, entry1.extras) : null;

            if (value != null) break;
            i++;
        }

        // Post-increment: from 0, calls one to ten see 0 to 9 and the eleventh sees 10 and sweeps;
        // removeCollected then resets the count to 0.
        if (operationCount++ >= 10) {
            removeCollected();
        }

        return value;
    }

    @Override
    public synchronized void put(MemoryCache.Key key, Bitmap bitmap, Map<String, ?> map, int size) {
        List<WeakEntry> weakEntries = (List<WeakEntry>) entries.get(key);
        if (weakEntries == null) {
            weakEntries = new ArrayList<>();
            entries.put(key, weakEntries);
        }

        int identityHashCode = System.identityHashCode(bitmap);
        WeakEntry added = new WeakEntry(identityHashCode, new WeakReference<>(bitmap), map, size);

        int weakEntriesSize = weakEntries.size();
        boolean added2 = false;
        int i = 0;
        while (true) {
            if (i >= weakEntriesSize) break;
            WeakEntry weakEntry = weakEntries.get(i);
            // Lists stay ordered by size, largest first. Example: with sizes [300, 100], a new 200
            // skips 300, stops at 100 and goes in at index 1, giving [300, 200, 100]. An equal
            // size goes before the existing entry.
            if (size < weakEntry.size) {
                i++;
            } else {
                // The same bitmap at the stopping point is replaced in place instead of
                // duplicated. The identity hash is checked before the weak reference is
                // dereferenced.
                if (weakEntry.identityHash == identityHashCode && weakEntry.reference.get() == bitmap) {
                    int insertIndex = i;
                    weakEntries.set(insertIndex, added);
                } else {
                    weakEntries.add(i, added);
                }
                added2 = true;
                break;
            }
        }

        // Reached when the list is empty or every stored size is larger, so the new entry goes
        // last.
        if (!added2) {
            weakEntries.add(added);
        }

        if (operationCount++ >= 10) {
            removeCollected();
        }
    }

    @Override
    public synchronized void trimMemory(int level) {
        // Every level from 10 upward sweeps, except exactly 20; below 10 nothing happens.
        if (level >= 10 && level != 20) {
            removeCollected();
        }
    }


    public void removeCollected() {
        operationCount = 0;

        for (var iterator = entries.values().iterator(); iterator.hasNext(); ) {
            List<WeakEntry> weakEntries = (List<WeakEntry>) iterator.next();

            // With zero or one entry, the key survives only if that single bitmap is still
            // reachable.
            if (weakEntries.size() <= 1) {
                // list has at most one entry
                WeakEntry weakEntry = (WeakEntry) CollectionsKt.firstOrNull(weakEntries);
                Bitmap bitmap = weakEntry != null && weakEntry.reference != null
                        ? (Bitmap) weakEntry.reference.get()
                        : null;
                if (bitmap != null) {
                    // entry alive
                    continue;
                }
            } else {
                // list has multiple entries
                int removedItems = 0;
                int size = weakEntries.size();
                for (int i = 0; i < size; i++) {
                    // Each removal shifts later items left, and subtracting removedItems keeps the
                    // index on the i-th original entry. Example: [dead, live, dead] removes index
                    // 0, reads live at 0, then removes index 1, leaving [live].
                    WeakEntry weakEntry1 = weakEntries.get(i - removedItems);
                    Bitmap bitmap = (Bitmap) weakEntry1.reference.get();
                    boolean isEntryDead = bitmap == null;
                    if (isEntryDead) {
                        weakEntries.remove(i - removedItems);
                        removedItems++;
                    }
                }
                if (!weakEntries.isEmpty()) {
                    // list not empty
                    continue;
                }
            }

            // Drops the key when its list ended up empty or held only collected bitmaps, so a
            // later get returns null for it.
            iterator.remove();
        }
    }
}
