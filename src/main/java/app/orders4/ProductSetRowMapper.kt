package app.orders4

import app.database.migration.Cursor2
import kotlinx.datetime.Instant
import app.util.StringFormatter
import kotlin.jvm.internal.Lambda

/**
 * Columns 2 and 5 must be non-null, or the !! throws. Column 4 is decoded as a set of payment
 * methods. Columns 8 and 9 are decoded as timestamps only when present and are otherwise passed on
 * as null.
 */
class ProductSetRowMapper(
    private val mapper: SellerFactory,
    private val schema: SyncQueries,
    private val kind: Int
) : Lambda<Seller?>(1), Function1<Cursor2, Seller?> {
    /** Reads the ten columns of a row and hands them to the factory. */
    override operator fun invoke(cursor: Cursor2): Seller? = mapper(
        StringFormatter.decode(cursor, 0, (schema.mapper as QueryBinding).zeroOption),
        cursor.getString(1),
        cursor.getString(2)!!,
        StringFormatter.decode(cursor, 3, (schema.mapper as QueryBinding).firstOption),
        cursor.getString(4)?.let {
            (schema.mapper as QueryBinding).secondOption.decode(it) as Set<PaymentMethod>
        },
        cursor.getBoolean(5)!!,
        StringFormatter.decode(cursor, 6, (schema.mapper as QueryBinding).thirdOption),
        StringFormatter.decode(cursor, 7, (schema.mapper as QueryBinding).fourthOption),
        cursor.getString(8)?.let {
            (schema.mapper as QueryBinding).statement.decode(it) as Instant
        },
        cursor.getString(9)?.let { (schema.mapper as QueryBinding).secondFallback.decode(it) as Instant }

    )
}
