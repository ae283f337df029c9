package app.sql

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlCursor

/** Reads the row mappers' adapted columns. */
object CursorColumns {
    /** The text of the required column [index] read back through [adapter]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> decodeColumn(cursor: SqlCursor, index: Int, adapter: ColumnAdapter<*, *>): T =
        (adapter as ColumnAdapter<T, String>).decode(cursor.getString(index)!!)
}
