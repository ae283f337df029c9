/*
 * Keeps a SELECT's values as closures, one slot per parameter, until the query runs. When the
 * database queries with this object, bind(program) replays the closures in index order onto the
 * program. bind(mapper) opens the cursor, hands it to the mapper wrapped as Cursor2, and takes the
 * mapper's value. Every value must be bound before bind(mapper), because nothing reaches SQLite
 * earlier.
 */
package app.database.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlPreparedStatement
import app.db.Query
import app.db.SqliteProgram

/**
 * A SELECT: its values are kept until it runs, then bound to the cursor's statement. Parameter
 * indexes start at 0. The mapper gets the rows as an SqlCursor and answers with a QueryResult.
 */
class QueryStatement(
    private val sql: String,
    private val database: QueryDatabase,
    private val argCount: Int,
) : SqlStatement, SqlPreparedStatement, Query {
    /**
     * Binding the same index twice keeps only the last value; an unbound slot stays null and is
     * skipped, so that parameter is left unbound.
     */
    private val binds = arrayOfNulls<(SqliteProgram) -> Unit>(argCount)

    override fun getQuery(): String = sql

    override fun bind(program: SqliteProgram) {
        binds.forEach { it?.invoke(program) }
    }

    override fun bindString(index: Int, value: String?) {
        binds[index] = { if (value == null) it.bindNull(index + 1) else it.bindString(index + 1, value) }
    }

    override fun bindLong(index: Int, value: Long?) {
        binds[index] = { if (value == null) it.bindNull(index + 1) else it.bindLong(index + 1, value) }
    }

    override fun bindDouble(index: Int, value: Double?) {
        binds[index] = { if (value == null) it.bindNull(index + 1) else it.bindDouble(index + 1, value) }
    }

    override fun bindBytes(index: Int, bytes: ByteArray?) {
        binds[index] = { if (bytes == null) it.bindNull(index + 1) else it.bindBlob(index + 1, bytes) }
    }

    override fun bindBoolean(index: Int, value: Boolean?) {
        bindLong(index, value?.let { if (it) 1L else 0L })
    }

    override fun execute(): Long = throw UnsupportedOperationException("A query is run through bind(mapper)")

    /**
     * The cursor is closed by use, even when the mapper throws, so the mapper must read every row
     * it needs before it returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(mapper: Function1<*, *>): Any? =
        database.getDatabase().query(this).use { cursor ->
            (mapper as (Cursor2) -> QueryResult<*>).invoke(Cursor2(cursor)).value
        }

    override fun close() {}
}
