/*
 * Turns one twelve-column result row into an entity by passing the decoded values, in column
 * order, to the payment creator; both kind values read the row the same way.
 */
package app.orders4

import app.cash.sqldelight.db.SqlCursor
import app.sql.CursorColumns

class ExpenseCursorMapper(
  private val mapper: PaymentCreator,
  private val queries: PaymentQueries,
  private val kind: Int
) : (SqlCursor) -> Any? {
  override fun invoke(p1: SqlCursor): Any? = when (kind) {
    0 -> readRow(p1)
    else -> readRow(p1)
  }

  /**
   * Columns 1 and 6 must be non-null or the !! throws; text columns 4 and 8–11 are decoded only
   * when present, so SQL NULL stays null.
   */
  fun readRow(cursor: SqlCursor): Any? {
    val adapters = queries.adapters
    return mapper(
        CursorColumns.decodeColumn(cursor, 0, adapters.idAdapter),
        cursor.getDouble(1)!!,
        cursor.getDouble(2),
        CursorColumns.decodeColumn(cursor, 3, adapters.referenceAdapter),
        cursor.getString(4)?.let { adapters.uuidAdapter.decode(it) },
        CursorColumns.decodeColumn(cursor, 5, adapters.categoryAdapter),
        cursor.getBoolean(6)!!,
        cursor.getString(7),
        cursor.getString(8)?.let { adapters.createdAtAdapter.decode(it) },
        cursor.getString(9)?.let { adapters.updatedAtAdapter.decode(it) },
        cursor.getString(10)?.let { adapters.deletedAtAdapter.decode(it) },
        cursor.getString(11)?.let { adapters.syncedAtAdapter.decode(it) }
    )
  }
}
