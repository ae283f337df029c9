/*
 * Turns one seven-column cursor row into a call of the seven-argument mapper, decoding the columns
 * in one of two ways chosen by kind.
 */
package app.orders4

import app.database.migration.Cursor2
import app.sql.CursorColumns
import kotlin.jvm.internal.Lambda

class CursorRowMapper(
    private val mapper: Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    private val source: StoreQueries,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Cursor2, Any?> {
    /**
     * Kind 0 decodes column 0 with numberAdapter, reads column 2 as a Long and leaves columns 1
     * and 4 to 6 nullable; any other kind decodes columns 0 and 2 through adapters and requires
     * columns 1 and 3 to 6. A null in a required column makes the !! throw NullPointerException.
     */
    override operator fun invoke(cursor: Cursor2): Any? = when (kind) {
        0 -> {
            val linkNullableTime = CursorColumns.decodeColumn<Any>(cursor, 0,
                source.adapters.numberAdapter)
            val companyName = cursor.getString(1)
            val teamLinkNotNullableTime = cursor.getLong(2)!!
            val storekeeperOrdersInProgressCount = cursor.getDouble(3)!!
            val expiredInTimeCount = cursor.getDouble(4)
            val expiredDelayedCount = cursor.getDouble(5)
            val expiredClosedInTimeCount = cursor.getDouble(6)

            mapper(
                linkNullableTime,
                companyName,
                teamLinkNotNullableTime,
                storekeeperOrdersInProgressCount,
                expiredInTimeCount,
                expiredDelayedCount,
                expiredClosedInTimeCount
            )

        }
        else -> {
            val teamLink = CursorColumns.decodeColumn<Any>(cursor, 0,
                source.orderProductAdapters.orderIdAdapter)
            val companyName = cursor.getString(1)
            val teamLinkNotNullableTime = CursorColumns.decodeColumn<Any>(cursor, 2,
                source.products.productAdapter.statement)
            val storekeeperOrdersInProgressCount = cursor.getDouble(3)!!
            val expiredInTimeCount = cursor.getDouble(4)!!
            val expiredDelayedCount = cursor.getDouble(5)!!
            val expiredClosedInTimeCount = cursor.getDouble(6)!!

            // companyName is checked only here, after all seven reads, so every column has been
            // read before a null name throws.
            mapper(
                teamLink,
                companyName!!,
                teamLinkNotNullableTime,
                storekeeperOrdersInProgressCount,
                expiredInTimeCount,
                expiredDelayedCount,
                expiredClosedInTimeCount
            )
        }
    }
}
