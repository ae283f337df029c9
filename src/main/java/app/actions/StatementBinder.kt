/*
 * Binds one seller row to zero-based parameters 0 to 7. The query and key go in as given and the
 * boolean is bound directly, while every other value is encoded to a string by the adapters in the
 * owner's mapper. A null query, enabled set or end time is bound as null without touching its
 * adapter.
 */
package app.actions

import app.orders4.ColumnAdapters
import app.orders4.SellerQueries
import app.sellers.update.SellerType
import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID
import kotlin.jvm.internal.Lambda

internal class StatementBinder(private val query: String?,
    private val key: String, private val owner: SellerQueries, private val status: SellerType,
    private val enabled: Set<*>?, private val database: Boolean,
    private val startTime: Instant,
    private val endTime: Instant?,
    private val uuid: UUID,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as BindingSink
        p1.bindString(0, query)
        p1.bindString(1, key)
        // Throws a ClassCastException if the mapper is not a ColumnAdapters.
        val c = owner.mapper as ColumnAdapters
        p1.bindString(2, c.sellerTypeAdapter.encode(status) as String)

        val l = enabled
        p1.bindString(3, l?.let { c.sellerRightsAdapter.encode(l) as String })
        p1.bindBoolean(4, database)
        p1.bindString(5, c.sellerUpdatedAtAdapter.encode(startTime) as String)
        val endTime = endTime
        p1.bindString(6, if (endTime != null) c.sellerDeletedAtAdapter.encode(endTime) as String else null)
            p1.bindString(7, c.sellerIdAdapter.encode(uuid) as String)
        return Unit
    }
}
