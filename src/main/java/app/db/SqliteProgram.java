/*
 * Closeable statement that takes positional arguments of long, null, string, double and blob
 * types.
 */
package app.db;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindLong(int index, long value);
    void bindNull(int index);
    void bindString(int index, String value);

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);
}
