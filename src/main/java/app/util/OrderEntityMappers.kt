package app.util

import app.order2.OrderStatus
import app.flow6.ImageFileStore
import app.order2.Order
import app.order2.OrderListItemDomain
import app.orders4.OrderEntity
import customers.Customer
import order.model.OrderDto

/** The stored order as the app shows it, its invoice photo's file name read as its path. */
suspend fun OrderEntity.saveInvoiceWithPhoto(dispatchers: ImageFileStore, customer: Customer?): Order = Order(
    orderId, clientId, discount, calculatedDiscount, percentDiscount, delivery, comment,
    photo?.let { dispatchers.saveFileAsync("invoice_photos", it) }, customer, commission, number, displayNumber,
    isDecline, isDebt, totalPrice, createdAt,
)

/** The stored order as it is synced, its invoice photo's file name read as its path. */
suspend fun OrderEntity.saveInvoice(dispatchers: ImageFileStore): OrderDto = OrderDto(
    discount, calculatedDiscount, delivery, commission, totalPrice, number, clientId, comment,
    photo?.let { dispatchers.saveFileAsync("invoice_photos", it) }, displayNumber, orderId, customerId,
    createdAt, updatedAt, deletedAt, syncedAt, percentDiscount, isDecline, isDebt,
)

/** A customer's order as their list shows it: declined, then debt, else paid. */
fun OrderEntity.toOrderListItemDomain(customer: Customer?): OrderListItemDomain = OrderListItemDomain(
    orderId, customer, displayNumber,
    when {
        isDecline -> OrderStatus.CANCELED
        isDebt -> OrderStatus.DEBT
        else -> OrderStatus.PAID
    },
    totalPrice, createdAt,
)

/** The stored order as the export writes it, its invoice photo kept as its file name (the import fetches it by that name). */
fun OrderEntity.createOrderModel(): OrderDto = OrderDto(
    discount, calculatedDiscount, delivery, commission, totalPrice, number, clientId, comment, photo, displayNumber,
    orderId, customerId, createdAt, updatedAt, deletedAt, syncedAt, percentDiscount, isDecline, isDebt,
)
