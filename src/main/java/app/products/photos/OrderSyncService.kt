/*
 * Copies an exported data set into the local stores under freshly generated ids, keeping the links
 * between its entities intact. syncAll fetches the export by key and calls the save methods in a
 * fixed order. Products and customers go first because each returns a map from old id to new id
 * that saveOrders needs, and saveOrders returns the order map that savePayments needs. References
 * missing from a map keep their old id. Order and payment photos are then copied under their
 * unchanged photo keys.
 */
package app.products.photos

import app.account3.AccountRepositoryImpl
import app.gateway.Gateway
import app.dataexport.ExportType
import app.order2.OrderProduct
import app.payment2.Payment
import app.proxy.RemoteLookup
import app.remote.RemoteApi
import app.repository2.FileRepository
import customers.Customer
import expense.model.Expense
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import products.form.Product
import resources.StringResourceProvider
import wf.SessionRepository

class OrderSyncService(
    private val sourceApi: RemoteLookup,
    val deliveryStore: Gateway,
    private val customerStore: RemoteApi,
    val orderStore: SessionRepository,
    private val paymentStore: FileRepository,
    private val productStore: AccountRepositoryImpl,
) : StringResourceProvider {

    override suspend fun fetchOrders(type: ExportType, key: String) =
        sourceApi.search(type, key)

    // Imports an export under fresh ids, remapping the references between its entities.
    @Suppress("UNCHECKED_CAST")
    override suspend fun syncAll(key: String) {
        // A failed or empty lookup ends the import silently, before anything is written.
        val export = sourceApi.lookup(key).getOrNull() ?: return

        // Each call below reads the maps returned by the calls above it, so this order cannot be
        // rearranged freely; only the expense save depends on no map.
        val productMapping = saveDeliveries(export.products as List<Product>)
        val customerMapping = saveCustomers(export.customers as List<Customer>)
        val orderMapping = saveOrders(export.orderWithOrderProducts as List<OrderWithOrderProducts>, customerMapping, productMapping)
        savePayments(export.payments as List<Payment>, customerMapping, orderMapping)
        saveProducts(export.expenses as List<Expense>)
    }

    suspend fun saveCustomers(customers: List<Customer>): Map<UUID, UUID> {
        // associate keeps the last entry for a repeated id, so two customers that share id A both
        // receive the same single new UUID.
        val mapping = customers.associate { it.customerId to UUID.randomUUID() }

        val dto = customers.map { customer ->
            Customer(
                customer.debt, customer.personalDiscount, customer.rate, customer.name, customer.city,
                customer.note, customer.phones, mapping[customer.customerId] ?: customer.customerId,
                customer.remindDate, customer.createdAt, customer.updatedAt, customer.deletedAt, customer.syncedAt,
            )
        }
        customerStore.clearList(dto)

        return mapping
    }

    suspend fun saveProducts(expenses: List<Expense>) {
        val mapped = expenses.map {
            Expense(UUID.randomUUID(), it.description, it.amount, it.createdAt, it.updatedAt, it.deletedAt, it.syncedAt)
        }
        productStore.deleteAll(mapped)
    }


    suspend fun saveOrders(
        list: List<OrderWithOrderProducts>,
        customerMapping: Map<UUID, UUID>,
        productMapping: Map<UUID, UUID>
    ): Map<UUID, UUID> {
        val mapping = list.associate { it.order.orderId to UUID.randomUUID() }

        val mapped = list.map { item ->
            val order = OrderDto.copy(item.order, mapping[item.order.orderId] ?: item.order.orderId, 0.0, 0.0, false, 0.0, null,
                item.order.customerId?.let { customerMapping[it] ?: it } ?: null, 0x7FEFE)
            OrderWithOrderProducts(
                order,
                (item.products as List<OrderProduct>).map { product ->
                    OrderProduct(product.amount, product.price, product.purchasePrice,
                        productMapping[product.productId] ?: product.productId, mapping[product.orderId] ?: product.orderId)
                }
            )
        }
        orderStore.updateAll(mapped)
        // Receives the original list, since photo keys are not remapped and each photo is copied
        // under the key it already had.
        uploadInvoicePhotos(list)
        return mapping
    }

    suspend fun savePayments(
        list: List<Payment>,
        customerMapping: Map<UUID, UUID>,
        orderMapping: Map<UUID, UUID>
    ) {
        val mapped = list.map {
            // Each payment gets a new id, and its customer and order references are translated
            // through the maps with the same fallback to the old id as orders.
            Payment.copy(it, UUID.randomUUID(), 0.0, customerMapping[it.customerId] ?: it.customerId,
                it.orderId?.let { orderMapping[it] ?: it } ?: null, null, false, null, 0xfe6)
        }
        paymentStore.deleteAll(mapped)
        uploadPaymentPhotos(list)
    }

    suspend fun saveDeliveries(products: List<Product>): Map<UUID, UUID> {
        val mapping = products.associate { it.productId to UUID.randomUUID() }

        val remote = products.map { product ->
            Product.`copy$default`(product, mapping[product.productId] ?: product.productId, 0.0, 0, 0.0, null, 16382)
        }
        deliveryStore.queueList(remote)

        // coroutineScope suspends until every coroutine launched in it completes, so the mapping
        // is returned only after any photo loading started there has finished.
        coroutineScope { PhotoBatchLoader(this, products, this@OrderSyncService).run() }

        return mapping
    }

    suspend fun uploadInvoicePhotos(list: List<OrderWithOrderProducts>) {
        list.forEach { item ->
            val key = item.order.photo ?: return@forEach
            // A photo whose read fails or yields nothing is skipped without error, and the
            // remaining items are still processed.
            val bytes = orderStore.readPhoto(key).getOrNull() ?: return@forEach
            orderStore.uploadPhoto(bytes, "invoice_photos", key)
        }
    }

    suspend fun uploadPaymentPhotos(list: List<Payment>) {
        list.forEach { item ->
            val key = item.photo ?: return@forEach
            val bytes = paymentStore.findByKey(key).getOrNull() ?: return@forEach
            paymentStore.dao.fileapi.saveBytes(bytes, "payment_photos", key)
        }
    }
}
