package app.mappers

import app.adapters.DefaultAdapters.idAdapter
import app.cash.sqldelight.db.SqlPreparedStatement
import app.orders4.CustomerOrdersQuery
import app.orders4.OrderQuery
import app.orders4.PaymentQuery
import app.orders4.ProductLookupQuery
import app.orders4.ProductUniquenessQuery
import app.orders4.ProductsForPeriodQuery
import app.orders4.SortOrdersQuery

/**
 * A statement binder of the database's Java selects, by [kind]: 4 and 5 bind [ProductUniquenessQuery]'s barcode or
 * model, then the product to leave out twice (none for null); 11 binds [CustomerOrdersQuery]'s customer (the orders with
 * none for null), then its two bounds; 12 and 14 bind [OrderQuery]'s order or product; 15
 * binds [SortOrdersQuery]'s period, its search text four times, its seller twice and its filter four times; 17, 18
 * and 19 bind [PaymentQuery]'s customer (the order for 19, none for null); 21 and 22 bind [ProductLookupQuery]'s barcode or model;
 * 23 binds [ProductsForPeriodQuery]'s period, its search text (the model's, and the barcode's when its search mode is 1)
 * and its in-stock flag, in the order of its placeholders.
 */
class MapperLambda(private val kind: Int, private val query: Any) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        when (kind) {
            4, 5 -> {
                val uniqueness = query as ProductUniquenessQuery
                val productId = uniqueness.productId?.let(idAdapter::encode)
                statement.bindString(0, uniqueness.value)
                statement.bindString(1, productId)
                statement.bindString(2, productId)
            }
            11 -> {
                val orders = query as CustomerOrdersQuery
                statement.bindString(0, orders.customerId?.let(idAdapter::encode))
                statement.bindString(1, orders.filterName)
                statement.bindString(2, orders.filterCity)
            }
            12, 14 -> statement.bindString(0, idAdapter.encode((query as OrderQuery).targetId))
            15 -> {
                val orders = query as SortOrdersQuery
                statement.bindString(0, orders.orderFilter)
                statement.bindString(1, orders.numberFilter)
                for (index in 2..5) statement.bindString(index, orders.searchText)
                statement.bindLong(6, orders.clientId?.toLong())
                statement.bindLong(7, orders.clientId?.toLong())
                for (index in 8..11) statement.bindString(index, orders.statusFilter)
            }
            17, 18, 19 -> statement.bindString(0, (query as PaymentQuery).customerId?.let(idAdapter::encode))
            21, 22 -> statement.bindString(0, (query as ProductLookupQuery).lookupValue)
            23 -> {
                val period = query as ProductsForPeriodQuery
                statement.bindString(0, period.startDate)
                statement.bindString(1, period.endDate)
                statement.bindString(2, period.searchText)
                statement.bindLong(3, period.searchMode)
                statement.bindString(4, period.searchText)
                statement.bindString(5, period.searchText)
                statement.bindBoolean(6, period.inStockOnly)
            }
            else -> throw IllegalArgumentException("No statement binder of kind $kind")
        }
    }
}
