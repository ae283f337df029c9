package app.orderhistory.ui

import app.history.OrderHistoryProduct
import app.order2.OrderStatus
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * One change of an order as the order history screen shows it, its amounts already formatted with
 * their unit. Its fields are the ones `app/ui/content/FlowCollectorAdapter` (mode 6)
 * fills (`app.history.OrderHistory` and `app.orders.OrderHistory` name the same class).
 */
data class OrderHistory(
    val id: UUID,
    val orderId: UUID,
    val oldCustomerName: String?,
    val newCustomerName: String?,
    val oldComment: String?,
    val newComment: String?,
    val oldStatus: OrderStatus?,
    val newStatus: OrderStatus?,
    val changedProducts: List<Pair<OrderHistoryProduct, OrderHistoryProduct>>?,
    val addedProducts: List<OrderHistoryProduct>?,
    val removedProducts: List<OrderHistoryProduct>?,
    val oldDiscount: String?,
    val newDiscount: String?,
    val oldDelivery: String?,
    val newDelivery: String?,
    val oldCommission: String?,
    val newCommission: String?,
    val oldPrice: String?,
    val newPrice: String?,
    val createdAt: Instant?,
)
