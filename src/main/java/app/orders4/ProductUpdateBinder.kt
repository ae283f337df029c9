/*
 * Writes the fields of one update into a BindingSink at indexes 0 through 9. Doubles, the boolean
 * and name are bound directly, while ids, the type and the instants are first turned into strings
 * by the adapters from queries.paymentAdapters. Nullable ids and instants use ?.let, so a null
 * value is bound as null and encode is never called for it.
 */
package app.orders4

import kotlinx.datetime.Instant
import app.payment2.PaymentType
import app.value.BindingSink
import java.util.UUID

internal class ProductUpdateBinder(
    private val amount: Double,
    private val discount: Double?,
    private val queries: PaymentQueries,
    private val id: UUID,
    private val categoryId: UUID?,
    private val type: PaymentType,
    private val active: Boolean,
    private val name: String?,
    private val parentId: Instant?,
    private val secondaryId: Instant?,
    private val ownerId: UUID
) : Function1<BindingSink, Unit> {
    /**
     * The index order here must match the parameter order the sink's consumer expects, with
     * ownerId always last at 9.
     */
    override fun invoke(p1: BindingSink) {
        val dispatcher = queries.paymentAdapters
        p1.bindDouble(0, amount)
        p1.bindDouble(1, discount)
        p1.bindString(2, dispatcher.customerIdAdapter.encode(id))
        p1.bindString(3, categoryId?.let(dispatcher.orderIdAdapter::encode))
        p1.bindString(4, dispatcher.typeAdapter.encode(type))
        p1.bindBoolean(5, active)
        p1.bindString(6, name)
        p1.bindString(7, parentId?.let(dispatcher.updatedAtAdapter::encode))
        p1.bindString(8, secondaryId?.let(dispatcher.deletedAtAdapter::encode))
        p1.bindString(9, dispatcher.paymentIdAdapter.encode(ownerId))
    }
}
