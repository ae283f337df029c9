/*
 * Writes one order-history record into a prepared statement through a BindingSink, placing 24
 * values at indexes 0 to 23. The constructor captures every value, and each call to invoke binds
 * them all from scratch. UUIDs, Customer references, OrderStatus values, lists and Instants are
 * encoded to strings with adapters from context.mapper, while numbers and flags are bound as they
 * are.
 */
package app.orders4

import app.db.OrderHistoryQueries
import app.order2.OrderStatus
import kotlinx.datetime.Instant
import app.value.BindingSink
import customers.Customer
import java.util.UUID
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Field order mirrors bind order, so adding a value means updating both the constructor and the
 * index sequence. That sequence must match the placeholders of the statement this binder is used
 * with.
 */
class RecordBinder(
    @JvmField val context: OrderHistoryQueries,
    @JvmField val id: UUID,
    @JvmField val parentId: UUID,
    @JvmField val title: String,
    @JvmField val primaryRef: Customer?,
    @JvmField val secondaryRef: Customer?,
    @JvmField val code: String?,
    @JvmField val label: String?,
    @JvmField val firstMeasure: OrderStatus?,
    @JvmField val secondMeasure: OrderStatus?,
    @JvmField val firstList: List<*>?,
    @JvmField val secondList: List<*>?,
    @JvmField val amountA: Double?,
    @JvmField val amountB: Double?,
    @JvmField val flagA: Boolean?,
    @JvmField val flagB: Boolean?,
    @JvmField val valueA: Double?,
    @JvmField val valueB: Double?,
    @JvmField val valueC: Double?,
    @JvmField val valueD: Double?,
    @JvmField val valueE: Double?,
    @JvmField val valueF: Double?,
    @JvmField val dateA: Instant,
    @JvmField val dateB: Instant,
    @JvmField val dateC: Instant?,
) : Lambda<Unit>(1), Function1<BindingSink, Unit> {
    override fun invoke(binder: BindingSink) {
        val adapters = context.mapper
        binder.bindString(0, adapters.idAdapter.encode(id))
        binder.bindString(1, adapters.parentIdAdapter.encode(parentId))
        binder.bindString(2, title)
        // Nullable references bypass their adapter and bind null directly, so a null secondaryRef,
        // for example, binds null at index 4 without calling secondaryRefAdapter.
        binder.bindString(3, primaryRef?.let { adapters.primaryRefAdapter.encode(it) })
        binder.bindString(4, secondaryRef?.let { adapters.secondaryRefAdapter.encode(it) })
        binder.bindString(5, code)
        binder.bindString(6, label)
        binder.bindString(7, firstMeasure?.let { adapters.firstMeasureAdapter.encode(it) })
        binder.bindString(8, secondMeasure?.let { adapters.secondMeasureAdapter.encode(it) })
        binder.bindString(9, firstList?.let { adapters.firstListAdapter.encode(it) })
        binder.bindString(10, secondList?.let { adapters.secondListAdapter.encode(it) })
        // Numeric and boolean values are passed as nullable types with no adapter.
        binder.bindDouble(11, amountA)
        binder.bindDouble(12, amountB)
        binder.bindBoolean(13, flagA)
        binder.bindBoolean(14, flagB)
        binder.bindDouble(15, valueA)
        binder.bindDouble(16, valueB)
        binder.bindDouble(17, valueC)
        binder.bindDouble(18, valueD)
        binder.bindDouble(19, valueE)
        binder.bindDouble(20, valueF)
        // dateA and dateB are non-null and always encoded, while dateC at index 23 may be null.
        binder.bindString(21, adapters.dateAAdapter.encode(dateA))
        binder.bindString(22, adapters.dateBAdapter.encode(dateB))
        binder.bindString(23, dateC?.let { adapters.dateCAdapter.encode(it) })
    }
}
