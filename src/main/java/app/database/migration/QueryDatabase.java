/*
 * Implements the SQLDelight SqlDriver over one SQLite database, which comes either from an
 * OpenHelper or is passed in directly, and is opened only on first use. Every statement runs
 * through useStatement. When the caller gives an integer identifier, it reuses compiled statements
 * from an LRU StatementCache; without one, it closes the statement after use. Transactions are
 * tracked per thread as a ThreadLocal chain of Transaction objects, and only the outermost level
 * begins the SQLite transaction. Listeners are registered per query key and called by
 * notifyListeners, which Transaction.end invokes with the changed tables after an outermost
 * commit.
 */
package app.database.migration;

import app.db.OpenHelper;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlDriver;
import app.sqlite.SqliteDatabaseImpl;
import app.value.Resource;
import app.value.SyncValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class QueryDatabase implements Resource, SqlDriver {
    public final OpenHelper openHelper;
    /**
     * Holds the calling thread's innermost open Transaction, or null; each Transaction links to
     * its parent, so this is the top of a per-thread chain.
     */
    public final ThreadLocal currentTransaction;
    public final Lazy lazyDatabase;
    public final StatementCache statementCache;
    /**
     * Maps a query key to the set of listeners for it; every read and write of it is synchronized
     * on this map.
     */
    public final LinkedHashMap queryListeners;

    public QueryDatabase(OpenHelper openHelper, SqliteDatabaseImpl database, int cacheSize) {
        this.openHelper = openHelper;
        // Exactly one source is required: the XOR fails when both or neither of openHelper and
        // database are given.
        if (!((openHelper != null) ^ (database != null))) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.currentTransaction = new ThreadLocal();
        // Opening is deferred until getDatabase first runs, so constructing the driver does not
        // open the database.
        this.lazyDatabase = LazyKt.lazy(() -> database != null ? database : openHelper.getWritableDatabase());
        this.statementCache = new StatementCache(cacheSize);
        this.queryListeners = new LinkedHashMap();
    }

    public final void addListener(String[] queryKeys, Query.Listener listener) {
        Intrinsics.checkNotNullParameter(queryKeys, "queryKeys");
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (queryListeners) {
            for (String queryKey : queryKeys) {
                java.util.Map map = queryListeners;
                Object existing = map.get(queryKey);
                // The first listener for a key creates its set; a listener already in the set is
                // not added twice.
                if (existing == null) {
                    existing = new LinkedHashSet();
                    map.put(queryKey, existing);
                }
                ((java.util.Set) existing).add(listener);
            }
        }
    }

    public final SyncValue query(final Integer identifier, final String sql, final Function1 boundStatement) {
        // A fresh ExecuteStatement is compiled only when the cache holds none for this identifier;
        // the result is the long returned by execute.
        Object result = useStatement(identifier, () -> new ExecuteStatement(getDatabase().compileStatement(sql)), boundStatement, statement -> ((SqlStatement) statement).execute());
        return new SyncValue(result);
    }

    @Override
    public final void close() throws IOException {
        // Evicting the cache closes every cached statement through StatementCache.entryRemoved
        // before their database goes away.
        statementCache.evictAll();
        Closeable closeable = openHelper;
        Unit unit;
        // With a helper, closing the helper is the whole close; the database is closed directly
        // only when it was passed in without one.
        if (closeable != null) {
            closeable.close();
            unit = Unit.INSTANCE;
        }
        else {
            unit = null;
        }
        if (unit == null) {
            getDatabase().close();
        }
    }

    public final Object useStatement(Integer identifier, Function0 factory, Function1 boundStatement, Function1 block) {
        StatementCache cache = statementCache;
        SqlStatement cached;
        if (identifier != null) {
            // remove takes the statement out of the cache while it is in use, so another caller
            // with the same identifier compiles its own instead of sharing it. LruCache reports a
            // removal as not evicted, so the statement stays open.
            cached = (SqlStatement) cache.remove(identifier);
        }
        else {
            cached = null;
        }
        if (cached == null) {
            cached = (SqlStatement) factory.invoke();
        }
        // Binding and running share one try, so the statement is put back or closed even when a
        // binder or the block throws.
        try {
            if (boundStatement != null) {
                boundStatement.invoke(cached);
            }
            return block.invoke(cached);
        } finally {
            if (identifier != null) {
                // put returns any statement stored under the same identifier in the meantime, and
                // LruCache does not close a replaced entry, so it is closed here; entries pushed
                // out by size are closed in StatementCache.
                SqlStatement evicted = (SqlStatement) cache.put(identifier, cached);
                if (evicted != null) {
                    evicted.close();
                }
            }
            else {
                // Without an identifier the statement is single-use.
                cached.close();
            }
        }
    }

    public final SyncValue queryMapped(final Integer identifier, final String sql, final Function1 mapper, final int parameterCount, final Function1 boundStatement) {
        Intrinsics.checkNotNullParameter(sql, "sql");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // The block passes mapper to bind and returns whatever bind returns.
        Object result = useStatement(identifier, new PreparedStatementFactory(sql, this, parameterCount, 0), boundStatement, statement -> ((SqlStatement) statement).bind(mapper));
        return new SyncValue(result);
    }

    public final SqliteDatabaseImpl getDatabase() {
        return (SqliteDatabaseImpl) lazyDatabase.getValue();
    }

    public final void notifyListeners(String... queryKeys) {
        Intrinsics.checkNotNullParameter(queryKeys, "queryKeys");
        // Listeners are gathered into one set, so a listener registered under several of the keys
        // is called once; for example, keys a and b both holding L give one call to L.
        LinkedHashSet listeners = new LinkedHashSet();
        synchronized (queryListeners) {
            for (String queryKey : queryKeys) {
                java.util.Set keyListeners = (java.util.Set) queryListeners.get(queryKey);
                if (keyListeners != null) {
                    listeners.addAll((Collection) keyListeners);
                }
            }
        }
        // Callbacks run after the lock is released, so other threads can register or remove
        // listeners while they run.
        for (Query.Listener listener : (Iterable<Query.Listener>) listeners) {
            listener.queryResultsChanged();
        }
    }

    public final void removeListener(String[] queryKeys, Query.Listener listener) {
        Intrinsics.checkNotNullParameter(queryKeys, "queryKeys");
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (queryListeners) {
            for (String queryKey : queryKeys) {
                java.util.Set keyListeners = (java.util.Set) queryListeners.get(queryKey);
                // Keys with no set are skipped; a set emptied here stays in the map.
                if (keyListeners != null) {
                    keyListeners.remove(listener);
                }
            }
        }
    }

    // SqlDriver, as the generated queries call it: execute and executeQuery are query and
    // queryMapped; a transaction nests on the thread that began it.
    @Override
    public final QueryResult executeQuery(Integer identifier, String sql, Function1 mapper, int parameters, Function1 binders) {
        return queryMapped(identifier, sql, mapper, parameters, binders);
    }

    @Override
    public final QueryResult execute(Integer identifier, String sql, int parameters, Function1 binders) {
        // The parameter count is not used on this path.
        return query(identifier, sql, binders);
    }

    @Override
    public final QueryResult newTransaction() {
        // A transaction begun while another is open on this thread becomes that one's child.
        Transaction enclosing = (Transaction) currentTransaction.get();
        Transaction transaction = new Transaction(this, enclosing);
        currentTransaction.set(transaction);
        // Only the first level starts a SQLite transaction; nested levels share it, and the
        // outermost ends it in Transaction.endTransaction.
        if (enclosing == null) {
            getDatabase().beginTransaction();
        }
        return new SyncValue(transaction);
    }

    @Override
    public final Transacter.Transaction currentTransaction() {
        return (Transacter.Transaction) currentTransaction.get();
    }
}
