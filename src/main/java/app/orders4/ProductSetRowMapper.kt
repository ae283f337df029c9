package app.orders4

import app.adapters.DefaultAdapters.timestampAdapter
import app.database.migration.Cursor2
import kotlinx.datetime.Instant
import app.sql.CursorColumns
import app.permissions.Permission
import app.sellers.update.Seller
import kotlin.jvm.internal.Lambda

/**
 * Columns 2 and 5 must be non-null, or the !! throws. Column 4 is decoded as a set of the
 * seller's rights. Columns 8 and 9 are decoded as timestamps only when present and are otherwise passed on
 * as null.
 */
class ProductSetRowMapper(
    private val mapper: SellerFactory,
    private val schema: SellerQueries,
    private val kind: Int
) : Lambda<Seller?>(1), Function1<Cursor2, Seller?> {
    /** Reads the ten columns of a row and hands them to the factory. */
    override operator fun invoke(cursor: Cursor2): Seller? = mapper(
        CursorColumns.decodeColumn(cursor, 0, schema.mapper.sellerIdAdapter),
        cursor.getString(1),
        cursor.getString(2)!!,
        CursorColumns.decodeColumn(cursor, 3, schema.mapper.sellerTypeAdapter),
        cursor.getString(4)?.let {
            schema.mapper.sellerRightsAdapter.decode(it) as Set<Permission>
        },
        cursor.getBoolean(5)!!,
        CursorColumns.decodeColumn(cursor, 6, schema.mapper.sellerCreatedAtAdapter),
        CursorColumns.decodeColumn(cursor, 7, schema.mapper.sellerUpdatedAtAdapter),
        cursor.getString(8)?.let {
            schema.mapper.sellerDeletedAtAdapter.decode(it)
        },
        cursor.getString(9)?.let { timestampAdapter.decode(it) }

    )
}
