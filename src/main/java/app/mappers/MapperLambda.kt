package app.mappers

import app.adapters.DefaultAdapters.idAdapter
import app.cash.sqldelight.db.SqlPreparedStatement
import app.orders4.ProductLookupQuery
import app.orders4.ProductUniquenessQuery
import app.orders4.ProductsForPeriodQuery

/**
 * A statement binder of the database's Java selects, by [kind]: 4 and 5 bind [ProductUniquenessQuery]'s barcode or
 * model, then the product to leave out twice (none for null); 21 and 22 bind [ProductLookupQuery]'s barcode or model;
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
