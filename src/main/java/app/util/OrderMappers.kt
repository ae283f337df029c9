package app.util

import app.currency2.Currency
import app.enums.Operation
import app.enums.ProductMovementDto
import app.flow6.formatNumber
import app.order2.Order
import app.order2.OrderListItemDomain
import app.order2.OrderProduct
import app.order2.OrderStatus
import app.time.currentTime
import checkout.ProductItem
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import order.model.OrderDto
import orders2.OrderListItem

// The orders as their lists take them: rows, totals, and the records an order's save writes.

/** Each list that the flow gives, its items mapped one by one. */
fun <T, R> Flow<List<T>>.mapItems(transform: suspend (T) -> R): Flow<List<R>> =
    map { list -> list.map { transform(it) } }

/**
 * An order as a list row: the customer's name, city and phone (empty with no customer), the total
 * in [currency] and the date and time in the device's style.
 */
fun OrderListItemDomain.toOrderListItem(currency: Currency) = OrderListItem(
    orderId,
    customer?.displayName() ?: "",
    displayNumber,
    orderStatus,
    "${formatNumber(totalPrice, 2)} ${currency.symbol}",
    createdAt.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)),
)

/** The total of the orders, less the declined ones. */
fun List<OrderListItemDomain>.totalAmount() =
    filter { it.orderStatus != OrderStatus.CANCELED }.sumOf { it.totalPrice }

/** The average bill of the orders, less the declined ones; 0 with none. */
fun List<OrderListItemDomain>.averageBill(): Double {
    val counted = filter { it.orderStatus != OrderStatus.CANCELED }
    return if (counted.isEmpty()) 0.0 else counted.sumOf { it.totalPrice } / counted.size
}

/** The total of the orders sold on debt. */
fun List<OrderListItemDomain>.dueAmount() =
    filter { it.orderStatus == OrderStatus.DEBT }.sumOf { it.totalPrice }

/** The order as it is stored, changed now and left to sync. */
fun Order.toOrderEntity() = OrderDto(
    discount, calculatedDiscount, delivery, commission, totalPrice, number, clientId, comment, photo,
    displayNumber, orderId, customer?.customerId, createdAt, currentTime(), null, null,
    percentDiscount, isDecline, isDebt,
)

/** The lines of order [orderId]: each chosen product at its amount and price; lines with no product are left out. */
fun List<ProductItem>.toOrderProducts(orderId: UUID) = mapNotNull { item ->
    item.selectedProduct?.let { OrderProduct(item.amountValue, item.price, item.purchasePrice, it.productId, orderId) }
}

/**
 * The stock movements of an order's lines (lines with no product are left out), each under the id
 * that [movementId] gives for the order and product, dated [date].
 */
suspend fun List<ProductItem>.toTransactions(
    movementId: suspend (UUID, UUID) -> UUID,
    orderId: UUID,
    operation: Operation,
    phoneNumber: String?,
    date: Instant,
) = mapNotNull { item ->
    item.selectedProduct?.let {
        ProductMovementDto(
            movementId(orderId, it.productId), it.productId, orderId, operation, item.amountValue, it.perStack,
            null, null, item.price, null, item.purchasePrice, null, phoneNumber, date,
        )
    }
}
