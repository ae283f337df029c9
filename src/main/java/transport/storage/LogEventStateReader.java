/*
 * Reads the single row of global_log_event_state. Kind 0 takes a database, runs the query and
 * hands the cursor to a kind-1 reader with the same id. Any other kind reads column 0 of the next
 * row into a GlobalState paired with that id.
 */
package transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LogEventStateReader implements DatabaseFunction {
    public final int kind;
    public final long id;

    public LogEventStateReader(long id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        long id = this.id;
        switch (kind) {
            case 0:
                return (zj.GlobalState) SqliteEventStore.readOne(((SQLiteDatabase) input).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LogEventStateReader(id, 1));
            default:
                Cursor cursor = (Cursor) input;
                cursor.moveToNext();
                return new zj.GlobalState(cursor.getLong(0), id);
        }
    }
}
