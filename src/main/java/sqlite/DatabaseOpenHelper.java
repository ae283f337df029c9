/*
 * Adapts Android's SQLiteOpenHelper to the app's OpenHelper. The constructor picks the file path,
 * the inner Helper opens the file at the migration's version, and every database handed out,
 * including the ones passed to onCreate and onUpgrade, goes through one cached SqliteDatabaseImpl.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import app.db.OpenHelper;
import app.sqlite.SqliteDatabaseImpl;
import migration.BaseMigration;

/**
 * Opens the app's database file with Android's SQLiteOpenHelper and hands its create and upgrade
 * steps to the callback. A null name keeps the database in memory.
 */
public final class DatabaseOpenHelper implements OpenHelper {
    public final BaseMigration callback;
    public final boolean allowDataLossOnRecovery;
    private final Helper helper;
    private SqliteDatabaseImpl wrapped;

    public DatabaseOpenHelper(Context context, String name, BaseMigration callback,
                              boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        // Assigned before the helper is built, since Helper's constructor reads callback.version.
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        String path = name;
        // A null name stays null, which gives an in-memory database; without the no-backup flag,
        // the plain name goes to SQLiteOpenHelper as given.
        if (name != null && useNoBackupDirectory) {
            path = new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
        }
        this.helper = new Helper(context, path);
    }

    @Override
    public SqliteDatabaseImpl getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        helper.close();
        wrapped = null;
    }

    /**
     * Synchronized, and reused while the same SQLiteDatabase comes back, so create, upgrade and
     * later callers share one wrapper; close clears it, so the next open builds a new wrapper.
     */
    private synchronized SqliteDatabaseImpl wrap(SQLiteDatabase database) {
        if (wrapped == null || wrapped.database != database) {
            wrapped = new SqliteDatabaseImpl(database);
        }
        return wrapped;
    }

    private final class Helper extends SQLiteOpenHelper {
        Helper(Context context, String path) {
            super(context, path, null, callback.version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }
    }
}
