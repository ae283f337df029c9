/*
 * Adapts a 17-argument row callback to the OrderProductView constructor, passing every value
 * through in the order received; one shared INSTANCE serves all callers.
 */
package app.orders4

import app.measure.MeasureUnit
import kotlinx.datetime.Instant
import java.util.UUID
import kotlin.jvm.internal.Lambda

/** Builds an [OrderProductView] from the product and order columns of a row. */
class ProductOrderFactory : Lambda<OrderProductView>(17), Function17<
        UUID, UUID, Double, Double, String, Double, Long,
        Double, Double?, String?, MeasureUnit, String?, Boolean,
        Instant?, Instant?, Instant?, Instant?,
        OrderProductView,
        > {

    /**
     * Values are forwarded by position, so neighbours of the same type, such as the Double amounts
     * or the four Instants, would be swapped without any error if this order and the constructor's
     * differed.
     */
    override fun invoke(
        productId: UUID,
        orderId: UUID,
        orderProductAmount: Double,
        orderProductConfirmedAmount: Double,
        model: String,
        productAmount: Double,
        perStack: Long,
        productPrice: Double,
        purchasePrice: Double?,
        photo: String?,
        unit: MeasureUnit,
        barcode: String?,
        isDiscountProhibited: Boolean,
        createdAt: Instant?,
        updatedAt: Instant?,
        syncedAt: Instant?,
        deletedAt: Instant?,
    ): OrderProductView {
        return OrderProductView(
            productId,
            orderId,
            orderProductAmount,
            orderProductConfirmedAmount,
            model,
            productAmount,
            perStack,
            productPrice,
            purchasePrice,
            photo,
            unit,
            barcode,
            isDiscountProhibited,
            createdAt,
            updatedAt,
            syncedAt,
            deletedAt,
        )
    }

    /**
     * A single instance is enough because invoke reads no fields.
     */
    companion object {
        val INSTANCE: ProductOrderFactory = ProductOrderFactory()
    }
}
