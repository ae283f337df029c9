/*
 * Builds one OrderWithProducts from an order row. It loads the row's customer, passes it to
 * saveInvoiceWithPhoto, then fetches that invoice's product views and converts each through
 * fetchLatestContinuation. Nothing here catches, so any throw reaches the catch in
 * queryProductContinuation.
 */
package app.orders

import customers.Customer
import app.orders4.OrderEntity
import app.orders4.OrderProductView
import app.flow6.asyncMapAll
import app.flow6.ImageFileStore
import app.order2.OrderWithProducts
import app.util.saveInvoiceWithPhoto

internal suspend fun resolveProductContinuation(repository: SessionRepository, item: OrderEntity): OrderWithProducts {
    val store: ImageFileStore = repository.dispatcher
    val customerId = item.customerId
    // A null customerId skips the lookup, so saveInvoiceWithPhoto is given a null customer.
    val customer: Customer? = when {
        customerId == null -> null
        else -> repository.customerById(customerId)
    }
    val invoice = item.saveInvoiceWithPhoto(store, customer)
    // The product query uses the orderId of the invoice that was built, not a value read straight
    // from the row.
    val list = repository.userDao.createOrderQuery(invoice.orderId).executeAsList()
    val block: suspend (OrderProductView) -> Any? = { product ->
        fetchLatestContinuation(repository, product)
    }
    @Suppress("UNCHECKED_CAST")
    val products = asyncMapAll(list, block as suspend (Any?) -> Any?)
    return OrderWithProducts(invoice, products)
}
