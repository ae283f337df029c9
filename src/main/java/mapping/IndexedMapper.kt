package mapping

import app.cash.sqldelight.db.SqlPreparedStatement
import app.adapters.DefaultAdapters.idAdapter
import app.orders4.ExpenseQuery
import app.orders4.OrderHistoryQuery
import app.orders4.ProductMovementQuery

/**
 * A statement binder of the database's Java selects, by [kind]: 5 (whether an order has a history) and 6 (its
 * histories) bind [OrderHistoryQuery]'s order; 16 (the expenses' sum of a period) and 17 (the period's
 * expenses) bind [ExpenseQuery]'s two bounds; 27 binds [ProductMovementQuery]'s period, its product and its operation
 * filter, once for each kind of movement that it may name.
 */
class IndexedMapper(private val kind: Int, private val query: Any) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            5, 6 -> statement.bindString(0, idAdapter.encode((query as OrderHistoryQuery).orderId))
            16, 17 -> {
                val period = query as ExpenseQuery
                statement.bindString(0, period.from)
                statement.bindString(1, period.to)
            }
            27 -> {
                val movements = query as ProductMovementQuery
                statement.bindString(0, movements.startDate)
                statement.bindString(1, movements.endDate)
                statement.bindString(2, idAdapter.encode(movements.productId))
                for (index in 3..7) statement.bindString(index, movements.operationFilter)
            }
            else -> throw IllegalArgumentException("No statement binder of kind $kind")
        }
    }
}
