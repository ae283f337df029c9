package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.time.currentTime
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * A select of the app's database as its query groups return it: [sql] runs with [parameters]
 * values bound by [binders], rows are read by [mapper], and listeners hear of changes to [tables].
 */
internal class TableQuery<out T : Any>(
    private val driver: SqlDriver,
    private val identifier: Int?,
    private val label: String,
    private val sql: String,
    private val tables: Array<String>,
    private val parameters: Int = 0,
    private val binders: SqlPreparedStatement.() -> Unit = {},
    mapper: (SqlCursor) -> T,
) : Query<T>(mapper) {
    override fun addListener(listener: Listener) = driver.addListener(*tables, listener = listener)

    override fun removeListener(listener: Listener) = driver.removeListener(*tables, listener = listener)

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier, sql, mapper, parameters, binders)

    override fun toString(): String = label
}

/**
 * Marks the sent rows of [table] synced as of the update time that went out ([sent]: each row's [idColumn] value with
 * that time), each unless it changed since: a change made while the upload ran is later, so it goes out with the next
 * sync. A row without an update time is marked now.
 */
internal fun SqlDriver.markSentSynced(table: String, idColumn: String, sent: Map<UUID, Instant?>) = sent.forEach { (id, updatedAt) ->
    execute(null, "UPDATE $table SET synced_at = ? WHERE $idColumn = ? AND updated_at IS ?", 3) {
        bindString(0, timestampAdapter.encode(updatedAt ?: currentTime()))
        bindString(1, idAdapter.encode(id))
        bindString(2, updatedAt?.let { timestampAdapter.encode(it) })
    }
}
