/*
 * Rebuilds an order-history row from a Cursor2 by reading 25 columns, 0 to 24, decoding text
 * columns through adapters on context.mapper and spreading the results as one argument array into
 * factory. Indexes 0 to 23 line up with the 24 positions that RecordBinder binds, and a dateD
 * column follows at 24. kind selects a branch, and both branches read the same layout.
 */
package app.orders4

import app.database.migration.Cursor2
import app.db.OrderHistoryQueries
import app.sql.CursorColumns
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * As a Function1 from Cursor2 to Any?, an instance can be handed to query code and invoked for
 * each row, so factory and context are shared by all rows it maps.
 */
class RowMapper(
    @JvmField val factory: OrderHistoryFactory,
    @JvmField val context: OrderHistoryQueries,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Cursor2, Any?> {
    /**
     * Any kind other than 0 falls through to else, which reads the same columns.
     */
    override fun invoke(cursor: Cursor2) = when (kind) {
        // The array order is the argument order factory receives, so the 25 entries must stay in
        // column order. Column 2 is forced non-null with !!. Text columns 3, 4, 7 to 10, 23 and 24
        // are decoded only when non-null. Columns 11 to 20 are read as doubles and booleans with
        // no adapter.
        0 -> factory.invoke(*
            arrayOf<Any?>(
                CursorColumns.decodeColumn(cursor, 0, context.mapper.idAdapter),
                CursorColumns.decodeColumn(cursor, 1, context.mapper.parentIdAdapter),
                cursor.getString(2)!!,
                (cursor.getString(3))?.let { context.mapper.primaryRefAdapter.decode(it) },
                (cursor.getString(4))?.let { context.mapper.secondaryRefAdapter.decode(it) },
                cursor.getString(5),
                cursor.getString(6),
                (cursor.getString(7))?.let { context.mapper.firstMeasureAdapter.decode(it) },
                (cursor.getString(8))?.let { context.mapper.secondMeasureAdapter.decode(it) },
                (cursor.getString(9))?.let { context.mapper.firstListAdapter.decode(it) },
                (cursor.getString(10))?.let { context.mapper.secondListAdapter.decode(it) },
                cursor.getDouble(11),
                cursor.getDouble(12),
                cursor.getBoolean(13),
                cursor.getBoolean(14),
                cursor.getDouble(15),
                cursor.getDouble(16),
                cursor.getDouble(17),
                cursor.getDouble(18),
                cursor.getDouble(19),
                cursor.getDouble(20),
                CursorColumns.decodeColumn(cursor, 21, context.mapper.dateAAdapter),
                CursorColumns.decodeColumn(cursor, 22, context.mapper.dateBAdapter),
                (cursor.getString(23))?.let { context.mapper.dateCAdapter.decode(it) },
                (cursor.getString(24))?.let { context.mapper.dateDAdapter.decode(it) },
            )
        )
        else -> factory.invoke(*
            arrayOf<Any?>(
                CursorColumns.decodeColumn(cursor, 0, context.mapper.idAdapter),
                CursorColumns.decodeColumn(cursor, 1, context.mapper.parentIdAdapter),
                cursor.getString(2)!!,
                (cursor.getString(3))?.let { context.mapper.primaryRefAdapter.decode(it) },
                (cursor.getString(4))?.let { context.mapper.secondaryRefAdapter.decode(it) },
                cursor.getString(5),
                cursor.getString(6),
                (cursor.getString(7))?.let { context.mapper.firstMeasureAdapter.decode(it) },
                (cursor.getString(8))?.let { context.mapper.secondMeasureAdapter.decode(it) },
                (cursor.getString(9))?.let { context.mapper.firstListAdapter.decode(it) },
                (cursor.getString(10))?.let { context.mapper.secondListAdapter.decode(it) },
                cursor.getDouble(11),
                cursor.getDouble(12),
                cursor.getBoolean(13),
                cursor.getBoolean(14),
                cursor.getDouble(15),
                cursor.getDouble(16),
                cursor.getDouble(17),
                cursor.getDouble(18),
                cursor.getDouble(19),
                cursor.getDouble(20),
                CursorColumns.decodeColumn(cursor, 21, context.mapper.dateAAdapter),
                CursorColumns.decodeColumn(cursor, 22, context.mapper.dateBAdapter),
                (cursor.getString(23))?.let { context.mapper.dateCAdapter.decode(it) },
                (cursor.getString(24))?.let { context.mapper.dateDAdapter.decode(it) },
            )
        )
    }
}
