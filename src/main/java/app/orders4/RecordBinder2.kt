package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * Binds 17 parameters, 0 to 16, in constructor order with adapters skipped. The indices must match
 * the statement's placeholder order.
 */
class RecordBinder2(
    private val rowId: Int?,
    private val latitude: Double,
    private val longitude: Double,
    private val active: Boolean,
    private val score: Double,
    private val title: String?,
    private val subtitle: String?,
    private val ownerId: UUID?,
    private val weight: Double,
    private val timestamp: Long,
    private val notes: String,
    private val rating: Double,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val adapters: OrderQueries,
    private val first: Instant,
    private val second: Instant?,
    private val token: UUID,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(binder: SqlPreparedStatement) {
        // rowId goes through clientIdAdapter and is converted to Long. A null rowId binds SQL
        // NULL without calling the adapter.
        binder.bindLong(0, rowId?.let { (adapters.orderAdapter.clientIdAdapter.encode(it) as Number).toLong() })
        binder.bindDouble(1, latitude)
        binder.bindDouble(2, longitude)
        binder.bindBoolean(3, active)
        binder.bindDouble(4, score)
        binder.bindString(5, title)
        binder.bindString(6, subtitle)
        binder.bindString(7, ownerId?.let { adapters.orderAdapter.customerIdAdapter.encode(it) as String })
        binder.bindDouble(8, weight)
        binder.bindLong(9, timestamp)
        binder.bindString(10, notes)
        binder.bindDouble(11, rating)
        binder.bindBoolean(12, flagA)
        binder.bindBoolean(13, flagB)
        binder.bindString(14, adapters.orderAdapter.updatedAtAdapter.encode(first) as String)
        // Only second may be null. first is always encoded, and the encoded value must be a
        // non-null String.
        binder.bindString(15, second?.let { adapters.orderAdapter.pairedTimestampAdapter.encode(it) as String })
        binder.bindString(16, adapters.orderAdapter.idAdapter.encode(token) as String)
    }
}
