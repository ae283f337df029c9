/*
 * Builds an OrderHistoryEntity from 25 values that come as old/new pairs for each tracked order
 * field, framed by two ids, the editor's phone number and four timestamps. Values can be passed
 * typed through create, or untyped through the vararg invoke, which checks the count, casts each
 * slot and then calls create. Two shared instances sit in the companion.
 */
package app.orders4

import app.history.OrderHistoryProduct
import customers.Customer
import app.order2.OrderStatus
import kotlinx.datetime.Instant
import java.util.UUID
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

class OrderHistoryFactory(
    private val kind: Int
) : Lambda<OrderHistoryEntity>(25), FunctionN<OrderHistoryEntity> {

    /**
     * Arguments reach the constructor strictly by position, so this parameter list must keep the
     * same order as OrderHistoryEntity's.
     */
    fun create(
        orderHistoryId: UUID,
        orderId: UUID,
        editorPhoneNumber: String,
        oldCustomer: Customer?,
        newCustomer: Customer?,
        oldComment: String?,
        newComment: String?,
        oldOrderStatus: OrderStatus?,
        newOrderStatus: OrderStatus?,
        oldProductList: List<OrderHistoryProduct>?,
        newProductList: List<OrderHistoryProduct>?,
        oldOrderDiscount: Double?,
        newOrderDiscount: Double?,
        oldIsDiscountPercent: Boolean?,
        newIsDiscountPercent: Boolean?,
        oldDeliveryCost: Double?,
        newDeliveryCost: Double?,
        oldManualCommissionSum: Double?,
        newManualCommissionSum: Double?,
        oldPriceWithoutCommission: Double?,
        newPriceWithoutCommission: Double?,
        createdAt: Instant,
        updatedAt: Instant,
        deletedAt: Instant?,
        syncedAt: Instant?
    ): OrderHistoryEntity = OrderHistoryEntity(
        orderHistoryId,
        orderId,
        editorPhoneNumber,
        oldCustomer,
        newCustomer,
        oldComment,
        newComment,
        oldOrderStatus,
        newOrderStatus,
        oldProductList,
        newProductList,
        oldOrderDiscount,
        newOrderDiscount,
        oldIsDiscountPercent,
        newIsDiscountPercent,
        oldDeliveryCost,
        newDeliveryCost,
        oldManualCommissionSum,
        newManualCommissionSum,
        oldPriceWithoutCommission,
        newPriceWithoutCommission,
        createdAt,
        updatedAt,
        deletedAt,
        syncedAt
    )

    /** Unpacks the 25 column values and delegates to [create]. */
    override fun invoke(vararg args: Any?): OrderHistoryEntity {
        // The count is checked before any cast, so 24 values fail here with
        // IllegalArgumentException instead of an index error further down.
        if (args.size != 25) {
            throw IllegalArgumentException("Expected 25 arguments")
        }
        // Slots 0 to 2, 21 and 22 are non-null casts and throw on null; the List casts check only
        // that the value is a List, not the type of its elements.
        return create(
            args[0] as UUID,
            args[1] as UUID,
            args[2] as String,
            args[3] as Customer?,
            args[4] as Customer?,
            args[5] as String?,
            args[6] as String?,
            args[7] as OrderStatus?,
            args[8] as OrderStatus?,
            args[9] as List<OrderHistoryProduct>?,
            args[10] as List<OrderHistoryProduct>?,
            args[11] as Double?,
            args[12] as Double?,
            args[13] as Boolean?,
            args[14] as Boolean?,
            args[15] as Double?,
            args[16] as Double?,
            args[17] as Double?,
            args[18] as Double?,
            args[19] as Double?,
            args[20] as Double?,
            args[21] as Instant,
            args[22] as Instant,
            args[23] as Instant?,
            args[24] as Instant?
        )
    }

    /**
     * Both instances hold nothing but kind and can be shared freely.
     */
    companion object {
        val DEFAULT: OrderHistoryFactory = OrderHistoryFactory(0)
        val ALTERNATE: OrderHistoryFactory = OrderHistoryFactory(1)
    }
}
