package app.products.photos

import app.account3.AccountRepositoryImpl
import app.core.Gateway
import app.dataexport.ExportType
import app.order2.OrderProduct
import app.paging.SessionRepository
import app.payment2.Payment
import app.proxy.RemoteLookup
import app.remote.RemoteApi
import app.repository2.FileRepository
import app.util.runScoped
import customers.Customer
import expense.model.Expense
import java.util.UUID
import order.model.OrderWithOrderProducts
import products.form.Product

class OrderSyncService(
    private val sourceApi: RemoteLookup,
    private val deliveryStore: Gateway,
    private val customerStore: RemoteApi,
    private val orderStore: SessionRepository,
    private val paymentStore: FileRepository,
    private val productStore: AccountRepositoryImpl,
) {

    suspend fun fetchOrders(type: ExportType, key: String) =
        sourceApi.search(type, key)

    // Imports an export under fresh ids, remapping the references between its entities.
    suspend fun syncAll(key: String) {
        // If the lookup fails or yields nothing, the method returns without writing anything.
        val export = sourceApi.lookup(key).getOrNull() ?: return

        val productMapping = saveDeliveries(export.products)
        val customerMapping = saveCustomers(export.customers)
        val orderMapping = saveOrders(export.orderWithProducts, customerMapping, productMapping)
        savePayments(export.payments, customerMapping, orderMapping)
        saveProducts(export.expenses)
    }

    suspend fun saveCustomers(customers: List<Customer>): Map<UUID, UUID> {
        // With duplicate source ids, associate keeps only the last generated id, so duplicates end
        // up sharing one new id.
        val mapping = customers.associate { it.customerId to UUID.randomUUID() }

        val dto = customers.map { customer ->
            Customer(
                customerId = mapping[customer.customerId] ?: customer.customerId,
                name = customer.name,
                city = customer.city,
                debt = customer.debt,
                personalDiscount = customer.personalDiscount,
                note = customer.note,
                phones = customer.phones,
                remindDate = customer.remindDate,
                rate = customer.rate,
                createdAt = customer.createdAt,
                updatedAt = customer.updatedAt,
                deletedAt = customer.deletedAt,
                syncedAt = customer.syncedAt,

                )
        }
        customerStore.clearList(dto)

        return mapping
    }

    suspend fun saveProducts(expenses: List<Expense>) {
        val mapped = expenses.map {
            Expense(
                uuid = UUID.randomUUID(),
                description = it.description,
                amount = it.amount,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                deletedAt = it.deletedAt,
                syncedAt = it.syncedAt,
            )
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
            val order = item.order.copy(
                orderId = mapping[item.order.orderId] ?: item.order.orderId,
                customerId = item.order.customerId?.let { customerMapping[it] ?: it } ?: null,
            )
            OrderWithOrderProducts(
                order = order,
                products = item.products.map { product ->
                    OrderProduct(
                        productId = productMapping[product.productId] ?: product.productId,
                        orderId = mapping[product.orderId] ?: product.orderId,
                        amount = product.amount,
                        price = product.price,
                        purchasePrice = product.purchasePrice
                    )
                }
            )
        }
        orderStore.syncBatch(mapped)
        // This gets the source list, because the photo keys are carried over unchanged.
        uploadInvoicePhotos(list)
        return mapping
    }

    suspend fun savePayments(
        list: List<Payment>,
        customerMapping: Map<UUID, UUID>,
        orderMapping: Map<UUID, UUID>
    ) {
        val mapped = list.map {
            it.copy(
                paymentId = UUID.randomUUID(),
                customerId = customerMapping[it.customerId] ?: it.customerId,
                orderId = it.orderId?.let { orderMapping[it] ?: it } ?: null,
            )
        }
        paymentStore.deleteAll(mapped)
        // Payments with no photo key, or whose bytes fail to load, are skipped without an error.
        uploadPaymentPhotos(list)
    }

    suspend fun saveDeliveries(products: List<Product>): Map<UUID, UUID> {
        val mapping = products.associate { it.productId to UUID.randomUUID() }

        val remote = products.map { product ->
            product.copy(
                productId = mapping[product.productId] ?: product.productId,
            )
        }
        deliveryStore.queueList(remote)

        // The loader receives the source products, not the copies with new ids.
        runScoped(PhotoBatchLoader(this, products))

        return mapping
    }

    suspend fun uploadInvoicePhotos(list: List<OrderWithOrderProducts>) {
        list.forEach { item ->
            val key = item.order.photo ?: return@forEach
            val bytes = orderStore.lookupByKey(key).getOrNull() ?: return@forEach
            orderStore.dao.dispatcher.upload(bytes, "invoice_photos", key)
        }
    }

    suspend fun uploadPaymentPhotos(list: List<Payment>) {
        list.forEach { item ->
            val key = item.photo ?: return@forEach
            val bytes = paymentStore.findByKey(key).getOrNull() ?: return@forEach
            paymentStore.dao.api.upload(bytes, "payment_photos", key)
        }
    }
}
