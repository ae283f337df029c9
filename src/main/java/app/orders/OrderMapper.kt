package app.orders

import app.orders4.SortedOrder
import app.order2.OrderListItemDomain
import app.domain.OrderStatus

suspend fun OrderMapper(
    entity: SortedOrder,
    repository2: SessionRepository
): OrderListItemDomain {
    return OrderListItemDomain(
        orderId = entity.orderId,
        customer = entity.customerId?.let { sessionid ->
            repository2.customerById(userId = sessionid)
        },
        orderNumber = entity.displayNumber,
        // A declined order counts as canceled before any other state is checked
        status = when {
            entity.isDecline -> OrderStatus.CANCELED
            entity.isDebt -> OrderStatus.DEBT
            // isEdited is a Long flag, and only exactly 1 means edited. Declined or debt orders
            // never show EDITED, whatever this flag holds.
            entity.isEdited == 1L -> OrderStatus.EDITED
            else -> OrderStatus.PAID
        },
        totalPrice = entity.totalPrice,
        createdAt = entity.createdAt
    )
}
