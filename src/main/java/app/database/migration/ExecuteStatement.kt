/*
 * Wraps an Android SQLiteStatement as SQLDelight's prepared statement for writes. Each bind call
 * goes straight to the platform statement, moved from SQLDelight's 0-based index to SQLite's
 * 1-based one, and execute runs the statement with whatever is bound.
 */
package app.database.migration

import android.database.sqlite.SQLiteStatement
import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * A statement that writes (INSERT, UPDATE, DELETE, DDL), compiled once and kept in
 * QueryDatabase's statement cache. Parameter indexes start at 0.
 */
class ExecuteStatement(private val statement: SQLiteStatement) : SqlStatement, SqlPreparedStatement {
    override fun bindString(index: Int, value: String?) {
        // SQLite counts parameters from 1, so index 0 binds the first ?; a null value binds SQL
        // NULL instead of text.
        if (value == null) statement.bindNull(index + 1) else statement.bindString(index + 1, value)
    }

    override fun bindLong(index: Int, value: Long?) {
        if (value == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, value)
    }

    override fun bindDouble(index: Int, value: Double?) {
        if (value == null) statement.bindNull(index + 1) else statement.bindDouble(index + 1, value)
    }

    override fun bindBytes(index: Int, bytes: ByteArray?) {
        if (bytes == null) statement.bindNull(index + 1) else statement.bindBlob(index + 1, bytes)
    }

    override fun bindBoolean(index: Int, value: Boolean?) {
        bindLong(index, value?.let { if (it) 1L else 0L })
    }

    /**
     * Returns the count of rows changed, as executeUpdateDelete reports it, widened to Long.
     */
    override fun execute(): Long = statement.executeUpdateDelete().toLong()

    override fun bind(mapper: Function1<*, *>): Any? =
        throw UnsupportedOperationException("A write statement has no rows to map")

    override fun close() = statement.close()
}
