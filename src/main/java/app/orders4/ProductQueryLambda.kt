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
        2 -> (query as ProductsTipsQuery).let { bindSearch(arg as SqlPreparedStatement, it.searchText, it.limit, it.categoryId) }
        4 -> {
            val sorted = query as SortedProductsQuery
            val statement = arg as SqlPreparedStatement
            bindSearch(statement, sorted.query, sorted.searchByBarcode, sorted.categoryId)
            for (index in 6..11) statement.bindString(index, sorted.sortType)
        }
        else -> {
            val cursor = arg as Cursor2
            EntityFactory.PRODUCT(CursorColumns.decodeColumn(cursor, 0, queries.productAdapter.primaryStatement), cursor.getString(1)!!,
                cursor.getDouble(2)!!, cursor.getDouble(3)!!, cursor.getString(4),
                CursorColumns.decodeColumn(cursor, 5, queries.productAdapter.statement), cursor.getDouble(6)) as ProductForPeriod
        }
    }

    private fun encodeId(id: Any) = queries.productAdapter.primaryStatement.encode(id) as String

    /** The search's placeholders that both selects share: the text, a number (the tips' limit, the list's barcode flag), the text twice more, the category twice. */
    private fun bindSearch(statement: SqlPreparedStatement, text: String?, number: Long, categoryId: Any?) {
        val category = categoryId?.let(::encodeId)
        statement.bindString(0, text)
        statement.bindLong(1, number)
        statement.bindString(2, text)
        statement.bindString(3, text)
        statement.bindString(4, category)
        statement.bindString(5, category)
    }
}
