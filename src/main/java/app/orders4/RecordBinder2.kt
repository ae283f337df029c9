package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * Binds 17 parameters, 0 to 16, in constructor order with queries skipped. The indices must match
 * the statement's placeholder order.
 */
class RecordBinder2(
    private val clientId: Int?,
    private val discount: Double,
    private val calculatedDiscount: Double,
    private val isPercentDiscount: Boolean,
    private val delivery: Double,
    private val comment: String?,
    private val photo: String?,
    private val customerId: UUID?,
    private val commission: Double,
    private val number: Long,
    private val displayNumber: String,
    private val totalPrice: Double,
    private val isDecline: Boolean,
    private val isDebt: Boolean,
    private val queries: OrderQueries,
    private val updatedAt: Instant,
    private val deletedAt: Instant?,
    private val orderId: UUID,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(binder: SqlPreparedStatement) {
        // clientId goes through clientIdAdapter and is converted to Long. A null clientId binds SQL
        // NULL without calling the adapter.
        binder.bindLong(0, clientId?.let { (queries.orderAdapter.clientIdAdapter.encode(it) as Number).toLong() })
        binder.bindDouble(1, discount)
        binder.bindDouble(2, calculatedDiscount)
        binder.bindBoolean(3, isPercentDiscount)
        binder.bindDouble(4, delivery)
        binder.bindString(5, comment)
        binder.bindString(6, photo)
        binder.bindString(7, customerId?.let { queries.orderAdapter.customerIdAdapter.encode(it) as String })
        binder.bindDouble(8, commission)
        binder.bindLong(9, number)
        binder.bindString(10, displayNumber)
        binder.bindDouble(11, totalPrice)
        binder.bindBoolean(12, isDecline)
        binder.bindBoolean(13, isDebt)
        binder.bindString(14, queries.orderAdapter.updatedAtAdapter.encode(updatedAt) as String)
        // Of the two instants only deletedAt may be null. updatedAt is always encoded, and the encoded value must be a
        // non-null String.
        binder.bindString(15, deletedAt?.let { queries.orderAdapter.pairedTimestampAdapter.encode(it) as String })
        binder.bindString(16, queries.orderAdapter.idAdapter.encode(orderId) as String)
    }
}
