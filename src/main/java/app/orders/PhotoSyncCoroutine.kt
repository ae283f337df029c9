package app.orders

import app.orders4.OrderEntity
import app.util.SharedUtils

class PhotoSyncCoroutine(
    private val repository: OrderRepository
) : suspend (OrderEntity) -> Boolean {
    override suspend operator fun invoke(request: OrderEntity): Boolean {
        val dispatcher = repository.dispatcher
        // Only orders with a customerId start a deleteSessionAsync call; otherwise a null customer
        // is passed on.
        val customer = request.customerId?.let { repository.deleteSessionAsync(it) }
        return SharedUtils.saveInvoiceWithPhoto(request, dispatcher, customer)
    }
}
