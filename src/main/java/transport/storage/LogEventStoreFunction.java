/*
 * Database and cursor steps for a SqliteEventStore, chosen by type. Type 0 takes a database. Every
 * other type takes a cursor whose rows hold an int in column 0 and a string in column 1, and
 * passes each row to the store's recordDrop with a fixed drop reason. All branches return null.
 */
package transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LogEventStoreFunction implements DatabaseFunction {
    public final int type;
    public final SqliteEventStore store;

    public LogEventStoreFunction(SqliteEventStore sqliteEventStore, int type) {
        this.type = type;
        this.store = sqliteEventStore;
    }

    @Override
    public final Object apply(Object input) {
        int type = this.type;
        SqliteEventStore sqliteEventStore = this.store;
        switch (type) {
            case 0:
                SQLiteDatabase database = (SQLiteDatabase) input;
                sqliteEventStore.getClass();
                // Clears every dropped-event row first, then stamps the upload time from the
                // store's clock. That clock must be a SwitchableClock, or the cast throws
                // ClassCastException.
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                                ((clock.SwitchableClock) sqliteEventStore.clock).currentTime()).execute();
                return null;
            case 1:
                Cursor cursor = (Cursor) input;
                sqliteEventStore.getClass();
                // Type 1 records each row as dropped with MESSAGE_TOO_OLD; an empty cursor records
                // nothing.
                while (cursor.moveToNext()) {
                    int number = cursor.getInt(0);
                    String text = cursor.getString(1);
                    zj.DropReason dropReason = zj.DropReason.MESSAGE_TOO_OLD;
                    sqliteEventStore.recordDrop(new app.scheduler.EventDropRecorder(number, text, dropReason));
                }
                return null;
            default:
                // Any type other than 0 or 1 lands here and records MAX_RETRIES_REACHED for each
                // row.
                Cursor cursor2 = (Cursor) input;
                sqliteEventStore.getClass();
                while (cursor2.moveToNext()) {
                    int number2 = cursor2.getInt(0);
                    String text2 = cursor2.getString(1);
                    zj.DropReason dropReason2 = zj.DropReason.MAX_RETRIES_REACHED;
                    sqliteEventStore.recordDrop(new app.scheduler.EventDropRecorder(number2, text2, dropReason2));
                }
                return null;
        }
    }
}
