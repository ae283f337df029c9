/*
 * Closeable helper that returns a writable database and switches write-ahead logging.
 */
package app.db;

import app.sqlite.SqliteDatabaseImpl;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SqliteDatabaseImpl getWritableDatabase();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
