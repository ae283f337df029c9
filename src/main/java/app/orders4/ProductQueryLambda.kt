package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement
import app.database.migration.Cursor2
import app.sql.CursorColumns

/**
 * The binders and the row mapper of the products' Java selects, by [kind]: 0 binds [ProductQuery]'s product id
 * (getProductById), 1 its category id (getProductsListItemsByCategoryId), 3 maps a row of
 * [ProductsForPeriodQuery] (a product with the amount sold) to a [ProductForPeriod]. The ids go through
 * [queries]' product adapters.
 */
class ProductQueryLambda(
    private val queries: ProductQueries,
    private val kind: Int,
    private val query: ProductQuery?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0, 1 -> (arg as SqlPreparedStatement).bindString(0, queries.productAdapter.primaryStatement.encode(query!!.id) as String)
        else -> {
            val cursor = arg as Cursor2
            EntityFactory.PRODUCT(CursorColumns.decode(cursor, 0, queries.productAdapter.primaryStatement), cursor.getString(1)!!,
                cursor.getDouble(2)!!, cursor.getDouble(3)!!, cursor.getString(4),
                CursorColumns.decode(cursor, 5, queries.productAdapter.statement), cursor.getDouble(6)) as ProductForPeriod
        }
    }
}
