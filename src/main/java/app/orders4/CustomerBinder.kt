/*
 * Binds parameters to a prepared statement for one of four statement shapes, chosen by an integer
 * variant stored at construction. Every constructor fills the same five untyped fields, so what
 * status, fallback, adapters and customerId hold depends on the variant and is recovered by casts
 * in bind, and a value of the wrong type fails with ClassCastException only when bound. invoke
 * sends variants 0 to 3 through bind and returns Unit; any other variant binds nothing and returns
 * null.
 */
package app.orders4

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlPreparedStatement
import app.enums.Operation
import app.storage.StorageColumnAdapters
import kotlinx.datetime.Instant
import java.util.UUID

class CustomerBinder : Function1<Any?, Any?> {
    /**
     * Picks the branch in both bind and invoke; the first constructor fixes it at 1, and the other
     * two take it from the caller.
     */
    private val variant: Int
    private val status: Any?
    private val customerId: Any?
    private val fallback: Any?
    private val adapters: Any?

    constructor(status: Instant?, fallback: Instant?, adapters: PaymentAdapters, customerId: UUID) {
        variant = 1
        this.status = status
        this.fallback = fallback
        this.adapters = adapters
        this.customerId = customerId
    }

    constructor(fallback: Any?, status: Instant?, adapters: Any?, customerId: Any?, variant: Int) {
        this.variant = variant
        this.fallback = fallback
        this.status = status
        this.adapters = adapters
        this.customerId = customerId
    }

    /**
     * Differs from the previous constructor only in parameter order, so callers must put each
     * value in the slot that their variant later reads.
     */
    constructor(fallback: Any?, adapters: Any?, status: Any?, customerId: Any?, variant: Int) {
        this.variant = variant
        this.fallback = fallback
        this.adapters = adapters
        this.status = status
        this.customerId = customerId
    }

    fun bind(binder: SqlPreparedStatement) {
        when (variant) {
            // fallback is bound as a nullable string, while status and customerId are cast to
            // non-null Instant and UUID, so a null in either throws here.
            0 -> {
                binder.bindString(
                    0,
                    fallback as String?,
                )
                binder.bindString(
                    1,
                    (adapters as RecordAdapters).columnAdapters.updatedAtAdapter.encode(status as Instant) as String,
                )
                binder.bindString(
                    2,
                    (adapters as RecordAdapters).columnAdapters.idAdapter.encode(customerId as UUID) as String,
                )
            }
            // Both dates may be null and then bind SQL NULL, while the id is always encoded; the
            // adapters are widened to ColumnAdapter<Any, Any> so that encode accepts the cast
            // values.
            1 -> {
                binder.bindString(
                    0,
                    (status as Instant?)?.let {
                        ((adapters as PaymentAdapters).columnAdapters.firstDateAdapter as ColumnAdapter<Any, Any>).encode(it) as String
                    },
                )
                binder.bindString(
                    1,
                    (fallback as Instant?)?.let {
                        ((adapters as PaymentAdapters).columnAdapters.secondDateAdapter as ColumnAdapter<Any, Any>).encode(it) as String
                    },
                )
                binder.bindString(
                    2,
                    ((adapters as PaymentAdapters).columnAdapters.idAdapter as ColumnAdapter<Any, Any>).encode(customerId as UUID) as String,
                )
            }
            2 -> {
                // In this variant fallback holds the adapters and adapters holds an Operation, so
                // the field names do not match their contents.
                val storageAdapters = (fallback as CustomerAdapters).columnAdapters as StorageColumnAdapters
                // The date is encoded once and bound twice, at parameters 1 and 2.
                val marker = (storageAdapters.dateAdapter as ColumnAdapter<Any, Any>).encode(status as Instant) as String?
                binder.bindString(
                    0,
                    (storageAdapters.operationAdapter as ColumnAdapter<Any, Any>).encode(adapters as Operation) as String?,
                )
                binder.bindString(1, marker)
                binder.bindString(2, marker)
                // The ids follow the three fixed parameters
                for ((index, key) in (customerId as Collection<*>).withIndex()) {
                    val mapped = (key as UUID?)?.let {
                        (storageAdapters.uuidAdapter as ColumnAdapter<Any, Any>).encode(it) as String?
                    }
                    // Each id lands at 3 plus its position, so ids [a, b] fill parameters 3 and 4;
                    // a null id binds NULL, and an empty collection leaves only the first three
                    // bound.
                    binder.bindString(3 + index, mapped)
                }
            }
            else -> {
                // Only variant 3 reaches this branch, because invoke calls bind just for 0 to 3;
                // here fallback is a nullable Double.
                binder.bindDouble(0, fallback as Double?)
                binder.bindString(
                    1,
                    (status as Instant?)?.let {
                        (adapters as BindingAdapters).columnAdapters.createdAtAdapter.encode(it) as String
                    },
                )
                binder.bindString(
                    2,
                    (adapters as BindingAdapters).columnAdapters.idAdapter.encode(customerId as UUID) as String,
                )
            }
        }
    }

    override fun invoke(argument: Any?): Any? = when (variant) {
        0, 1, 2, 3 -> {
            bind(argument as SqlPreparedStatement)
            Unit
        }
        // The remaining variants refine a type descriptor instead of binding values
        else -> {
            argument as h00.i_2
            // The argument must be an h00.i_2 or the cast above throws; a fallback of another
            // type, or null, skips the call, and the result is null either way.
            val descriptor = fallback as? ry.g_2
            if (descriptor != null) {
                wz.c_2.f(descriptor)
            }
            null
        }
    }
}
