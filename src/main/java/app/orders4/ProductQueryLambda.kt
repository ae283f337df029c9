package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement
import app.database.migration.Cursor2
import app.sql.CursorColumns

/**
 * The binders and the row mapper of the products' Java selects, by [kind]: 0 binds [ProductQuery]'s product id
 * (getProductById), 1 its category id (getProductsListItemsByCategoryId), 2 [ProductsTipsQuery]'s search text, barcode
 * flag and category, 4 [SortedProductsQuery]'s search text, barcode flag, category and sort; 3 maps a row of [ProductsForPeriodQuery] (a product with the amount sold) to a
 * [ProductForPeriod]. The ids go through [queries]' product adapters.
 */
class ProductQueryLambda(
    private val queries: ProductQueries,
    private val kind: Int,
    private val query: Any?,
) : (Any?) -> Any? {
    constructor(query: ProductsTipsQuery, queries: ProductQueries, kind: Int) : this(queries, kind, query)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0, 1 -> (arg as SqlPreparedStatement).bindString(0, encodeId((query as ProductQuery).id))
        2 -> {
            val tips = query as ProductsTipsQuery
            val statement = arg as SqlPreparedStatement
            statement.bindString(0, tips.searchText)
            statement.bindLong(1, tips.limit)
            statement.bindString(2, tips.searchText)
            statement.bindString(3, tips.searchText)
            statement.bindString(4, tips.categoryId?.let(::encodeId))
            statement.bindString(5, tips.categoryId?.let(::encodeId))
        }
        4 -> {
            val sorted = query as SortedProductsQuery
            val statement = arg as SqlPreparedStatement
            statement.bindString(0, sorted.query)
            statement.bindLong(1, sorted.searchByBarcode)
            statement.bindString(2, sorted.query)
            statement.bindString(3, sorted.query)
            statement.bindString(4, sorted.categoryId?.let(::encodeId))
            statement.bindString(5, sorted.categoryId?.let(::encodeId))
            for (index in 6..11) statement.bindString(index, sorted.sortType)
        }
        else -> {
            val cursor = arg as Cursor2
            EntityFactory.PRODUCT(CursorColumns.decode(cursor, 0, queries.productAdapter.primaryStatement), cursor.getString(1)!!,
                cursor.getDouble(2)!!, cursor.getDouble(3)!!, cursor.getString(4),
                CursorColumns.decode(cursor, 5, queries.productAdapter.statement), cursor.getDouble(6)) as ProductForPeriod
        }
    }

    private fun encodeId(id: Any) = queries.productAdapter.primaryStatement.encode(id) as String
}
