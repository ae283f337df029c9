/*
 * Wraps an Android SQLiteDatabase so callers compile statements, run Query objects and manage
 * transactions through one object. Each Query binds its own values through the Program adapter,
 * which passes every bind to the SQLite program at the same index. Transactions follow Android's
 * order: begin, mark successful, then end.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import app.db.Query;
import app.db.SqliteProgram;

/**
 * The app's database over Android's own SQLite: what the open helper hands out and the statements
 * of QueryDatabase run on.
 */
public final class SqliteDatabaseImpl {
    /**
     * Passed as the selection arguments so that Android binds nothing itself; all values come from
     * Query.bind.
     */
    private static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqliteDatabaseImpl(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }

    /** Runs the query's SQL with the values that its bind puts in. */
    public Cursor query(Query query) {
        // The factory receives the compiled query before any row is read. Binding here fills its
        // placeholders, and the cursor then runs the query with those values.
        return database.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bind(new Program(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getQuery(), NO_ARGS, null);
    }

    public void beginTransaction() {
        database.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * Commits only if setTransactionSuccessful ran since the matching begin; otherwise the work is
     * rolled back.
     */
    public void endTransaction() {
        database.endTransaction();
    }

    public void close() {
        database.close();
    }

    /** SqliteProgram over a statement of Android's SQLite; Android's indexes start at 1. */
    private static final class Program implements SqliteProgram {
        private final SQLiteProgram program;

        Program(SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public void bindLong(int index, long value) {
            program.bindLong(index, value);
        }

        @Override
        public void bindNull(int index) {
            program.bindNull(index);
        }

        @Override
        public void bindString(int index, String value) {
            program.bindString(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            program.bindDouble(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            program.bindBlob(index, value);
        }

        @Override
        public void close() {
            program.close();
        }
    }
}
