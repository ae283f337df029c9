package app.db;

import java.io.Closeable;

/**
 * Closeable, so whoever creates the helper is responsible for closing it.
 */
public interface OpenHelper extends Closeable {
    Database getWritableDatabase();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
