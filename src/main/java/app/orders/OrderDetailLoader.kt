/*
 * Reads one order by id and, if found, passes it to saveInvoiceWithPhoto with the dispatcher and
 * its customer looked up by customerId. The customer is null without customerId, and the result is
 * null without an order.
 */
package app.orders

import app.order2.Order
import app.util.saveInvoiceWithPhoto
import java.util.UUID

suspend fun OrderDetailLoader(repository2: SessionRepository, orderId: UUID): Order? {
    val order2 =
        repository2.sessionDao.orderQuery(orderId = orderId)
            .executeAsOneOrNull()
    return order2?.saveInvoiceWithPhoto(
        dispatchers = repository2.dispatcher,
        customer = order2.customerId?.let { sessionid ->
            repository2.customerById(
                userId = sessionid
            )
        }
    )
}
