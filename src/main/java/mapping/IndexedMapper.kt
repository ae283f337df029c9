package mapping

import app.cash.sqldelight.db.SqlPreparedStatement
import app.adapters.DefaultAdapters.idAdapter
import app.orders4.CustomerOrdersQuery
import app.orders4.DebtQuery
import app.orders4.ExpenseQuery
import app.orders4.ReportQuery2
import app.orders4.SqlQuery
import java.util.UUID

/**
 * A statement binder of the database's Java selects, by [kind]: 9 (a customer's orders of a period) and 10 (their sums) bind [CustomerOrdersQuery]'s
 * customer twice (every customer for null), then its two bounds; 16 (the expenses' sum of a period) and 17 (the period's
 * expenses) bind [ExpenseQuery]'s two bounds; 18 binds [DebtQuery]'s debtors' name filter twice (every name for
 * null), then their status filter three times; 25 binds [ReportQuery2]'s two bounds. [SqlQuery]'s binders: 14 binds the
 * categories' search text twice (every category for null), 15 the customers' search text four times and 29 the sellers'
 * four times; 11 (the order's summary) and 28 (a seller) bind its id.
 */
class IndexedMapper(private val kind: Int, private val query: Any) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            9, 10 -> {
                val orders = query as CustomerOrdersQuery
                val customer = orders.customerId?.let(idAdapter::encode)
                statement.bindString(0, customer)
                statement.bindString(1, customer)
                statement.bindString(2, orders.filterName)
                statement.bindString(3, orders.filterCity)
            }
            16, 17 -> {
                val period = query as ExpenseQuery
                statement.bindString(0, period.from)
                statement.bindString(1, period.to)
            }
            18 -> {
                val debtors = query as DebtQuery
                statement.bindString(0, debtors.orderId as String?)
                statement.bindString(1, debtors.orderId as String?)
                for (index in 2..4) statement.bindString(index, debtors.productId as String)
            }
            25 -> {
                val period = query as ReportQuery2
                statement.bindString(0, period.startDate)
                statement.bindString(1, period.endDate)
            }
            11, 28 -> statement.bindString(0, idAdapter.encode((query as SqlQuery).argument as UUID))
            14 -> for (index in 0..1) statement.bindString(index, (query as SqlQuery).getArgument())
            15, 29 -> for (index in 0..3) statement.bindString(index, (query as SqlQuery).getArgument())
            else -> throw IllegalArgumentException("No statement binder of kind $kind")
        }
    }
}
