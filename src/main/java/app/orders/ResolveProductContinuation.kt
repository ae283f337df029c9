package app.orders

import customers.Customer
import app.orders4.OrderEntity
import app.orders4.OrderProductView
import app.flow6.AsyncAllLauncher
import app.flow6.ImageFileStore
import app.order2.OrderWithProducts
import app.shared.InvoiceMappers
import app.shared.ScopeRunner

internal suspend fun resolveProductContinuation(repository: SessionRepository, item: OrderEntity): OrderWithProducts {
    val store: ImageFileStore = repository.dispatcher
    val customerId = item.customerId
    // Orders without a customerId get a null customer and skip the lookup.
    val customer: Customer? = when {
        customerId == null -> null
        else -> SessionRepository.deleteSessionAsync(repository, customerId)
    }
    val invoice = InvoiceMappers.saveInvoiceWithPhoto(item, store, customer)
    // Products are selected by the saved invoice's orderId.
    val list = repository.userDao.selectByOrderId(invoice.orderId).fetchAll()
    val block: suspend (OrderProductView) -> Any? = { product ->
        fetchLatestContinuation(repository, product)
    }
    // All products of the order are mapped through AsyncAllLauncher before the result is built.
    val products = ScopeRunner.runInScope(AsyncAllLauncher(list, block, null))
    return OrderWithProducts(invoice, products)
}
