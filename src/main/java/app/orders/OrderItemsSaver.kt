/*
 * Writes each order's header fields and then reconciles its product rows. Products stored for the
 * order but missing from the new list are deleted, and then every listed product is written. Every
 * write in a call uses the same now. OrderItemsSaveTask calls this inside one database
 * transaction.
 */
package app.orders

import kotlinx.datetime.Instant
import app.order2.OrderProduct
import order.model.OrderWithOrderProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OrderItemsSaver(
    order: List<OrderWithOrderProducts>,
    repository: SessionRepository,
    now: Instant
) {
    for (orderwithproduct in order) {
        val order = orderwithproduct.order
        // Only the file name of photo is stored, taken through the dispatcher. An order without
        // createdAt gets now as its creation time.
        repository.sessionDao.updateorder(
            updatedAt = now,
            orderId = order.orderId,
            totalPrice = order.totalPrice,
            clientId = order.clientId,
            discount = order.discount,
            calculated_discount = order.calculatedDiscount,
            is_percent_discount = order.isPercentDiscount,
            delivery = order.delivery,
            comment = order.comment,
            photo = order.photo?.let { repository.dispatcher.getFileName(it) },
            customerId = order.customerId,
            commission = order.commission,
            number = order.number,
            displayNumber = order.displayNumber,
            isDecline = order.isDecline,
            isDebt = order.isDebt,
            deletedAt = order.deletedAt,
            createdAt = order.createdAt ?: now
        )
        // Example: stored products A, B and C with a new list of B and D delete A and C. The
        // insert loop below then writes B and D.
        val oldProduct = repository.userDao.orderProducts(orderId = order.orderId).executeAsList()
        // These are the ids of the products the order keeps, used to pick which stored rows to
        // delete.
        val productIds = (orderwithproduct.products as List<OrderProduct>).map { orderproducts -> orderproducts.productId }
        // Remove stored products that are no longer part of the order
        repository.userDao.deleteOrderProducts(
            productIds = oldProduct
                .filter { old -> old.productId !in productIds }
                .map { product -> product.productId },
            orderId = order.orderId
        )
        // Every listed product goes through insertorderproduct, both the ones already stored and
        // the new ones.
        for (prod in orderwithproduct.products as List<OrderProduct>) {
            repository.sessionDao.insertorderproduct(
                orderId = order.orderId,
                productId = prod.productId,
                amount = prod.amount,
                price = prod.price,
                purchase_price = prod.purchasePrice
            )
        }
    }
}
