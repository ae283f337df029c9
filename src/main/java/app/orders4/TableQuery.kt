package app.orders4

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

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
