/*
 * Turns one product row from a Cursor2 into a Product by reading columns 0 to 13 by position. It
 * hands the values to the factory, using the adapters in ProductQueries for the columns that need
 * decoding.
 */
package app.orders4

import app.database.migration.Cursor2
import app.sql.CursorColumns
import kotlinx.datetime.Instant

class ProductRowMapper(
    val factory: ProductFactory,
    val tables: ProductQueries,
    // Which query this mapper was made for; every query reads its rows the same way
    val id: Int,
) : (Cursor2) -> Product {
    /**
     * Columns 1–4 and 9 are asserted non-null, so a null there throws. Columns 10–13 stay null
     * when empty, otherwise each is decoded by its own adapter and cast to Instant.
     */
    override fun invoke(cursor: Cursor2): Product = factory(
        CursorColumns.decodeColumn(cursor, 0, tables.productAdapter.primaryStatement),
        cursor.getString(1)!!,
        cursor.getDouble(2)!!,
        cursor.getLong(3)!!,
        cursor.getDouble(4)!!,
        cursor.getDouble(5),
        cursor.getString(6),
        CursorColumns.decodeColumn(cursor, 7, tables.productAdapter.statement),
        cursor.getString(8),
        cursor.getBoolean(9)!!,
        cursor.getString(10)?.let { tables.productAdapter.firstFallback.decode(it) as Instant },
        cursor.getString(11)?.let { tables.productAdapter.secondFallback.decode(it) as Instant },
        cursor.getString(12)?.let { tables.productAdapter.selectSecondary().decode(it) as Instant },
        cursor.getString(13)?.let { tables.productAdapter.selectPrimary().decode(it) as Instant },
    )
}
