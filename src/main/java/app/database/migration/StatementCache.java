/*
 * Serves as an LRU cache of compiled statements keyed by integer identifier. It closes a statement
 * only when LruCache reports it evicted, by size pressure or evictAll, and not when it is removed
 * or replaced.
 */
package app.database.migration;

import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;

public final class StatementCache extends LruCache {
    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        int intKey = ((Number) key).intValue();
        SqlStatement oldStatement = (SqlStatement) oldValue;
        SqlStatement newStatement = (SqlStatement) newValue;
        Intrinsics.checkNotNullParameter(oldStatement, "oldValue");
        if (evicted) {
            oldStatement.close();
        }
    }

    protected StatementCache(int maxSize) {
        super(maxSize);
    }
}
