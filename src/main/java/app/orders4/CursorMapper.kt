/*
 * Turns the current row of a Cursor2 into an object by decoding seven columns, 0 to 6, with
 * adapters held on context.adapters and passing them in that order to factory. An instance is
 * built once with a factory, a StoreQueries context and a kind, then invoked with a cursor as a
 * one-argument function. kind picks a when branch, and every branch, else included, reads the same
 * column layout. Column 1 must be non-null, while columns 2, 5 and 6 may be null and then reach
 * factory as null.
 */
package app.orders4

import app.database.migration.Cursor2
import app.sql.CursorColumns
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing Function1 lets an instance be passed wherever a
 * function from Cursor2 to a value is expected; the three fields are fixed at construction and
 * read on each call.
 */
class CursorMapper(
    @JvmField val factory: EntityFactory,
    @JvmField val context: StoreQueries,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Cursor2, Any?> {
    /**
     * The result is whatever factory returns, typed Any?; kind values other than 0 to 4 go to else
     * rather than failing.
     */
    override fun invoke(cursor: Cursor2) = when (kind) {
        // Column 1 is forced with !!, so a null there throws NullPointerException and aborts
        // mapping of that row. Columns 2, 5 and 6 are decoded only when getString returns
        // non-null, so a null in column 5, for example, skips the valueDateAdapter() call
        // entirely.
        0 -> factory(
            CursorColumns.decodeColumn(cursor, 0, context.adapters.idAdapter),
            cursor.getString(1)!!,
            (cursor.getString(2))?.let { context.adapters.groupRefAdapter.decode(it) },
            CursorColumns.decodeColumn(cursor, 3, context.adapters.numberAdapter),
            CursorColumns.decodeColumn(cursor, 4, context.adapters.referenceAdapter),
            (cursor.getString(5))?.let { context.adapters.valueDateAdapter().decode(it) },
            (cursor.getString(6))?.let { context.adapters.valueRecordAdapter().decode(it) },
        )
        1 -> factory(
            CursorColumns.decodeColumn(cursor, 0, context.adapters.idAdapter),
            cursor.getString(1)!!,
            (cursor.getString(2))?.let { context.adapters.groupRefAdapter.decode(it) },
            CursorColumns.decodeColumn(cursor, 3, context.adapters.numberAdapter),
            CursorColumns.decodeColumn(cursor, 4, context.adapters.referenceAdapter),
            (cursor.getString(5))?.let { context.adapters.valueDateAdapter().decode(it) },
            (cursor.getString(6))?.let { context.adapters.valueRecordAdapter().decode(it) },
        )
        2 -> factory(
            CursorColumns.decodeColumn(cursor, 0, context.adapters.idAdapter),
            cursor.getString(1)!!,
            (cursor.getString(2))?.let { context.adapters.groupRefAdapter.decode(it) },
            CursorColumns.decodeColumn(cursor, 3, context.adapters.numberAdapter),
            CursorColumns.decodeColumn(cursor, 4, context.adapters.referenceAdapter),
            (cursor.getString(5))?.let { context.adapters.valueDateAdapter().decode(it) },
            (cursor.getString(6))?.let { context.adapters.valueRecordAdapter().decode(it) },
        )
        3 -> factory(
            CursorColumns.decodeColumn(cursor, 0, context.adapters.idAdapter),
            cursor.getString(1)!!,
            (cursor.getString(2))?.let { context.adapters.groupRefAdapter.decode(it) },
            CursorColumns.decodeColumn(cursor, 3, context.adapters.numberAdapter),
            CursorColumns.decodeColumn(cursor, 4, context.adapters.referenceAdapter),
            (cursor.getString(5))?.let { context.adapters.valueDateAdapter().decode(it) },
            (cursor.getString(6))?.let { context.adapters.valueRecordAdapter().decode(it) },
        )
        4 -> factory(
            CursorColumns.decodeColumn(cursor, 0, context.adapters.idAdapter),
            cursor.getString(1)!!,
            (cursor.getString(2))?.let { context.adapters.groupRefAdapter.decode(it) },
            CursorColumns.decodeColumn(cursor, 3, context.adapters.numberAdapter),
            CursorColumns.decodeColumn(cursor, 4, context.adapters.referenceAdapter),
            (cursor.getString(5))?.let { context.adapters.valueDateAdapter().decode(it) },
            (cursor.getString(6))?.let { context.adapters.valueRecordAdapter().decode(it) },
        )
        else -> factory(
            CursorColumns.decodeColumn(cursor, 0, context.adapters.idAdapter),
            cursor.getString(1)!!,
            (cursor.getString(2))?.let { context.adapters.groupRefAdapter.decode(it) },
            CursorColumns.decodeColumn(cursor, 3, context.adapters.numberAdapter),
            CursorColumns.decodeColumn(cursor, 4, context.adapters.referenceAdapter),
            (cursor.getString(5))?.let { context.adapters.valueDateAdapter().decode(it) },
            (cursor.getString(6))?.let { context.adapters.valueRecordAdapter().decode(it) },
        )
    }
}
