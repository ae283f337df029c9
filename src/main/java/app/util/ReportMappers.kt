package app.util

import app.order2.OrderListItemDomain
import app.order2.OrderStatus
import app.orders4.OrderEntity
import customers.Customer

/**
 * An order of the customer report as the order list shows it: a declined order reads canceled
 * before anything else, a debt order debt, any other paid.
 */
fun OrderEntity.toOrderItem(customer: Customer?): OrderListItemDomain = OrderListItemDomain(
    orderId,
    customer,
    displayNumber,
    when {
        isDecline -> OrderStatus.CANCELED
        isDebt -> OrderStatus.DEBT
        else -> OrderStatus.PAID
    },
    totalPrice,
    createdAt,
)
