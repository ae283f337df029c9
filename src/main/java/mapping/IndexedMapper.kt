package mapping

import app.cash.sqldelight.db.SqlPreparedStatement
import app.orders4.ExpenseQuery

/**
 * A statement binder of the database's Java selects, by [kind]: 16 (the expenses' sum of a period) and 17 (the period's
 * expenses) bind [ExpenseQuery]'s two bounds.
 */
class IndexedMapper(private val kind: Int, private val query: Any) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            16, 17 -> {
                val period = query as ExpenseQuery
                statement.bindString(0, period.from)
                statement.bindString(1, period.to)
            }
            else -> throw IllegalArgumentException("No statement binder of kind $kind")
        }
    }
}
