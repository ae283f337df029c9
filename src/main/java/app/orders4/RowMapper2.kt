/*
 * Maps one Cursor2 row of seven columns through customerFactory and returns the result typed only
 * as Any, so callers must cast it.
 */
package app.orders4

import app.database.migration.Cursor2
import app.sql.CursorColumns

class RowMapper2(
    val customerFactory: EntityFactory,
    val customerAdapters: ExpenseQueries,
    // Which query this mapper was made for; every query reads its rows the same way
    val id: Int,
) : (Cursor2) -> Any {
    /**
     * Column 0 is decoded by idAdapter, and column 2 must be non-null or the call throws. Columns
     * 3–6 each have their own timestamp adapter and stay null when empty.
     */
    override fun invoke(cursor: Cursor2): Any =
        customerFactory(
            CursorColumns.decodeColumn(cursor, 0, customerAdapters.mapper.idAdapter),
            cursor.getString(1),
            cursor.getDouble(2)!!,
            cursor.getString(3)?.let(customerAdapters.mapper.firstTimestampAdapter::decode),
            cursor.getString(4)?.let(customerAdapters.mapper.secondTimestampAdapter::decode),
            cursor.getString(5)?.let(customerAdapters.mapper.thirdTimestampAdapter::decode),
            cursor.getString(6)?.let(customerAdapters.mapper.fourthTimestampAdapter::decode)
        )
}
