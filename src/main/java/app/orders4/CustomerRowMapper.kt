/*
 * Reads the current row of a cursor into a customer object by decoding columns 0 to 12 and passing
 * them to a CustomerFactory in column order. The mapper's own variant decides only how column 4 is
 * read, while the factory's variant decides which type is built, and the two are set separately.
 * For example, a mapper with variant 5 paired with CREATOR_A still requires column 4 but builds a
 * CustomerEntity. Text columns holding ids, instants and the phone list are decoded through the
 * adapters reached from the queries object, and the other columns are read directly.
 */
package app.orders4

import app.cash.sqldelight.db.SqlCursor
import app.sql.CursorColumns
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * All three properties are vals set once, and invoke keeps no state between calls, so each result
 * depends only on the cursor's current row.
 */
class CustomerRowMapper(
    private val factory: CustomerFactory,
    private val adapters: CustomerQueries,
    private val variant: Int,
) : Function1<SqlCursor, Any?> {
    /**
     * Variants 0 to 4 read the row the same way. The else branch decodes column 4 through
     * decodeColumn and casts the result to non-null Instant, so a null result there throws
     * instead of giving null. Every branch casts adapters.columnAdapters to
     * CustomerColumnAdapters, so any other adapter type fails with ClassCastException.
     */
    override fun invoke(cursor: SqlCursor): Any? = when (variant) {
        // Column i feeds the factory's i-th parameter: 0 id, 1 name, 2 address, 3 debt amount, 4
        // debt creation date, 5 discount, 6 reminder interval, 7 note, 8 phones, and 9 to 12 the
        // created, updated, deleted and synced times.
        0 -> factory(
            CursorColumns.decodeColumn(cursor, 0, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter) as UUID,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getDouble(3)!!,
            cursor.getString(4)?.let { (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter.decode(it) as Instant },
            cursor.getDouble(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            CursorColumns.decodeColumn(cursor, 8, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter) as List<String>,
            cursor.getString(9)?.let { (adapters.columnAdapters as CustomerColumnAdapters).createdAtAdapter.decode(it) as Instant },
            cursor.getString(10)?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.decode(it) as Instant },
            cursor.getString(11)?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.decode(it) as Instant },
            cursor.getString(12)?.let { (adapters.columnAdapters as CustomerColumnAdapters).syncedAtAdapter.decode(it) as Instant },
        )
        // Columns 1, 3 and 6 use !!, so a NULL name, debt amount or reminder interval throws
        // NullPointerException before the factory runs, while columns 2, 5 and 7 pass null through
        // unchanged.
        1 -> factory(
            CursorColumns.decodeColumn(cursor, 0, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter) as UUID,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getDouble(3)!!,
            cursor.getString(4)?.let { (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter.decode(it) as Instant },
            cursor.getDouble(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            CursorColumns.decodeColumn(cursor, 8, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter) as List<String>,
            cursor.getString(9)?.let { (adapters.columnAdapters as CustomerColumnAdapters).createdAtAdapter.decode(it) as Instant },
            cursor.getString(10)?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.decode(it) as Instant },
            cursor.getString(11)?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.decode(it) as Instant },
            cursor.getString(12)?.let { (adapters.columnAdapters as CustomerColumnAdapters).syncedAtAdapter.decode(it) as Instant },
        )
        // Timestamp columns 4 and 9 to 12 use let, so a NULL column skips the adapter and passes
        // null, and a present string is decoded and cast to Instant.
        2 -> factory(
            CursorColumns.decodeColumn(cursor, 0, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter) as UUID,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getDouble(3)!!,
            cursor.getString(4)?.let { (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter.decode(it) as Instant },
            cursor.getDouble(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            CursorColumns.decodeColumn(cursor, 8, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter) as List<String>,
            cursor.getString(9)?.let { (adapters.columnAdapters as CustomerColumnAdapters).createdAtAdapter.decode(it) as Instant },
            cursor.getString(10)?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.decode(it) as Instant },
            cursor.getString(11)?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.decode(it) as Instant },
            cursor.getString(12)?.let { (adapters.columnAdapters as CustomerColumnAdapters).syncedAtAdapter.decode(it) as Instant },
        )
        // Columns 0 and 8 go through CursorColumns.decodeColumn and are cast to non-null UUID and
        // List<String>, so a null result there throws rather than reaching the factory.
        3 -> factory(
            CursorColumns.decodeColumn(cursor, 0, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter) as UUID,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getDouble(3)!!,
            cursor.getString(4)?.let { (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter.decode(it) as Instant },
            cursor.getDouble(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            CursorColumns.decodeColumn(cursor, 8, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter) as List<String>,
            cursor.getString(9)?.let { (adapters.columnAdapters as CustomerColumnAdapters).createdAtAdapter.decode(it) as Instant },
            cursor.getString(10)?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.decode(it) as Instant },
            cursor.getString(11)?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.decode(it) as Instant },
            cursor.getString(12)?.let { (adapters.columnAdapters as CustomerColumnAdapters).syncedAtAdapter.decode(it) as Instant },
        )
        // Arguments are evaluated left to right, so the first column that fails stops the read,
        // and later columns are never fetched or decoded.
        4 -> factory(
            CursorColumns.decodeColumn(cursor, 0, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter) as UUID,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getDouble(3)!!,
            cursor.getString(4)?.let { (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter.decode(it) as Instant },
            cursor.getDouble(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            CursorColumns.decodeColumn(cursor, 8, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter) as List<String>,
            cursor.getString(9)?.let { (adapters.columnAdapters as CustomerColumnAdapters).createdAtAdapter.decode(it) as Instant },
            cursor.getString(10)?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.decode(it) as Instant },
            cursor.getString(11)?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.decode(it) as Instant },
            cursor.getString(12)?.let { (adapters.columnAdapters as CustomerColumnAdapters).syncedAtAdapter.decode(it) as Instant },
        )
        // The remind date column is required here
        else -> factory(
            CursorColumns.decodeColumn(cursor, 0, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter) as UUID,
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getDouble(3)!!,
            CursorColumns.decodeColumn(cursor, 4, (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter) as Instant,
            cursor.getDouble(5),
            cursor.getDouble(6)!!,
            cursor.getString(7),
            CursorColumns.decodeColumn(cursor, 8, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter) as List<String>,
            cursor.getString(9)?.let { (adapters.columnAdapters as CustomerColumnAdapters).createdAtAdapter.decode(it) as Instant },
            cursor.getString(10)?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.decode(it) as Instant },
            cursor.getString(11)?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.decode(it) as Instant },
            cursor.getString(12)?.let { (adapters.columnAdapters as CustomerColumnAdapters).syncedAtAdapter.decode(it) as Instant },
        )
    }
}
