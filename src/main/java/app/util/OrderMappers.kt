package app.util

import app.currency2.Currency
import app.enums.Operation
import app.enums.ProductMovementDto
import app.flow6.formatNumber
import app.movements.MovementIdReference
import app.order2.Order
import app.order2.OrderListItemDomain
import app.order2.OrderProduct
import app.order2.OrderStatus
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

fun toSummary(order: Order): OrderDto {
    return order.run {
        // All arguments are positional, including the four nulls, so a change to OrderDto's
        // parameter order changes what each value fills.
        OrderDto(discount, calculatedDiscount, delivery, commission, totalPrice, number, clientId,
            comment, photo, displayNumber, orderId, customer?.customerId, null, null, null, null,
            percentDiscount, isDecline, isDebt)
    }
}

fun toOrderItems(
    group: List<ProductItem>,
    orderId: UUID,
): ArrayList<OrderProduct> {
    val destination = ArrayList<OrderProduct>()

    // Entries without a model are skipped, so the result can be shorter than the group. An empty
    // group gives an empty list.
    for (data in group) {
        val product = data.selectedProduct ?: continue
        val productId = product.productId
        val item = OrderProduct(
            data.amountValue, data.price, data.purchasePrice, productId, orderId)

        destination += item
    }

    return destination
}

suspend fun buildPriceEntries(
    list: List<ProductItem>,
    movementId: MovementIdReference,
    uuid: UUID,
    operation: Operation,
    label: String?,
    timestamp: Instant,
): List<ProductMovementDto> {
    val destination = ArrayList<ProductMovementDto>()

    // Items without a model are skipped. Each movement id comes from the shared uuid plus that
    // product's id.
    for (data in list) {
        val product = data.selectedProduct ?: continue
        val operationId = movementId(uuid, product.productId)
        val productId = product.productId
        val amount = data.amountValue
        val item = ProductMovementDto(
            operationId, productId, uuid, operation, amount, product.perStack, null, null, null, null,
            product.price, null, label, timestamp)

        destination += item
    }

    return destination
}
