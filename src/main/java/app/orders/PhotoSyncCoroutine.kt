package app.orders

import app.order2.Order
import app.orders4.OrderEntity
import app.util.saveInvoiceWithPhoto

class PhotoSyncCoroutine(
    private val repository: SessionRepository
) : suspend (OrderEntity) -> Order {
    override suspend operator fun invoke(request: OrderEntity): Order {
        val dispatcher = repository.dispatcher
        // Only orders with a customerId start a customerById call; otherwise a null customer
        // is passed on.
        val customer = request.customerId?.let { repository.customerById(it) }
        return request.saveInvoiceWithPhoto(dispatcher, customer)
    }
}
