package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * The statement binder of [ReportQuery]'s period reports, by [kind]: 7 (the debt), 8 (the average bill), 12 (the
 * sales), 13 (their sum) and 14 (the sold products' sums) bind the period's bounds, then its client filter twice (every
 * client for null).
 */
class ParameterBinder(private val query: ReportQuery, private val kind: Int, owner: StoreQueries) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            7, 8, 12, 13, 14 -> {
                statement.bindString(0, query.startDate)
                statement.bindString(1, query.endDate)
                statement.bindLong(2, query.clientId?.toLong())
                statement.bindLong(3, query.clientId?.toLong())
            }
            else -> throw IllegalArgumentException("No statement binder of kind $kind")
        }
    }
}
