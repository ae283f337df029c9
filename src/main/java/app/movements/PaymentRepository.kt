/*
 * Saves, edits, cancels, renames and lists orders by sending each call to the session repository,
 * then runs follow-up work when the call succeeds. Most methods that change orders emit Unit on
 * catRepo only after a successful result, so anything that listens there reacts only to changes
 * that were stored. processOrder is the main write path. It stores the order with its products,
 * moves stock through the gateway, clears the item entry, syncs changes against the earlier
 * version, writes price entries and can save a payment. Read methods wrap their work in
 * runCatching, so a failed fetch comes back as a failed Result and is not thrown.
 */
package app.movements

import app.orders.ClearOrderFormCoroutine
import app.orders.SaveOrderFormCoroutine
import app.gateway.Gateway
import app.coroutine.state.CredentialResolver
import checkout.ProductItem
import app.enums.Operation
import app.items.ItemRepository
import java.util.ArrayList
import java.util.UUID
import app.payment2.Payment
import orders2.OrderFilter
import orders2.OrderListItem
import app.orders4.PaymentEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.expense.form.PurchaseSyncer
import app.history.OrderHistoryProduct
import kotlinx.collections.immutable.ImmutableList
import app.coroutines.steps.RepositoryFacade
import app.customerorders.CustomerOrders
import app.util.averageBill
import app.util.dueAmount
import app.util.mapItems
import app.util.toDisplayModel
import app.util.toSummary
import app.util.toOrderListItem
import app.util.buildPriceEntries
import app.util.toOrderItems
import app.util.totalAmount
import app.rates.RateProvider
import app.order2.Order
import app.order2.OrderForm
import app.order2.OrderWithProducts
import app.period.DatePeriod
import order.model.OrderWithOrderProducts
import app.paging.SessionRepository
import app.ui12.Toggleable
import products.form.Product

class PaymentRepository(
    val dao: SessionRepository,
    private val remoteAda: app.data2.PaymentRepository,
    private val gateway: Gateway,
    private val imtRepo: ItemRepository,
    private val catRepo: Toggleable,
    settings: app.items2.ItemRepository,
    private val adaDao: CredentialResolver,
    private val purchaseSyncer: PurchaseSyncer,
    private val repositoryFacade: RepositoryFacade
) {
    // Falls back to a fresh id when the lookup fails
    suspend fun fetchOrCreateUuid(snap: UUID, type: UUID): UUID {
        val result = imtRepo.replaceEntry(type, snap)
        return result.getOrNull() ?: UUID.randomUUID()
    }

    /**
     * The cancel is recorded in imtRepo and the listeners are notified only after the delete
     * succeeds. The original Result goes back to the caller either way, so a failed delete leaves
     * no side effects.
     */
    suspend fun cancelTransaction(id: UUID): Result<Unit> {
        val result = dao.deleteOrder(id)
        if (result.isSuccess) {
            imtRepo.storeBatch(listOf(id), Operation.CANCEL)
            catRepo.emit(Unit)
        }
        return result
    }

    suspend fun syncChanges(
        intent: OrderWithProducts,
        order: Order,
        currentQueue: List<ProductItem>
    ) {
        // Each product must be a Product, or the cast throws. When processOrder calls this method,
        // that exception becomes its failed Result.
        val productModels = intent.products.map { (it as Product).toDisplayModel() }
        // Queue items with no selected product are dropped from the synced list.
        val orderProducts = currentQueue.mapNotNull { item ->
            item.selectedProduct?.let {
                OrderHistoryProduct(
                    it.productId,
                    it.model,
                    item.amountValue,
                    item.price,
                    it.unit
                )
            }
        }
        purchaseSyncer.syncChanges(intent.order, productModels, order, orderProducts)
    }

    /**
     * Deletes several orders in one call, and listeners are notified only on success.
     */
    suspend fun syncSet(items: Set<UUID>): Result<Unit> {
        val result = dao.deleteOrders(items)
        if (result.isSuccess) {
            catRepo.emit(Unit)
        }
        return result
    }

    /**
     * Despite the name, this renames a session and changes nothing else.
     */
    suspend fun loadItem(name: String, uuid: UUID): Result<Unit> {
        val result = dao.renameSession(name, uuid)
        if (result.isSuccess) {
            catRepo.emit(Unit)
        }
        return result
    }

    suspend fun buildReport(period: DatePeriod, type: UUID): Result<CustomerOrders> = runCatching {
        // getOrThrow turns a failed fetch into an exception, which runCatching returns as a
        // failure. The totals are then computed over the same entries.
        val entries = dao.fetchItems(period, type).getOrThrow()
        val credentials = adaDao.resolveEntry()
        val items = entries.map { it.toOrderListItem(credentials) }
        CustomerOrders(items, entries.dueAmount(), entries.averageBill(), entries.totalAmount())
    }

    suspend fun fetchAll() = dao.fetchAll()

    suspend fun getById(id: UUID) = dao.fetchRemote(id)

    suspend fun removeById(id: UUID) = dao.loadSession(id)

    suspend fun saveAll(entities: ArrayList<Any>) = dao.insertAll(entities)

    suspend fun flushQueue() {
        val source = dao.dao
        withContext(Dispatchers.IO, ClearOrderFormCoroutine(source, null) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun updateItem(name: String, uuid: UUID): Result<Unit> {
        val result = dao.updateTitle(name, uuid)
        if (result.isSuccess) {
            catRepo.emit(Unit)
        }
        return result
    }

    suspend fun storeRecord(form: OrderForm) {
        val source = dao.dao
        withContext(Dispatchers.IO, SaveOrderFormCoroutine(source, form, null) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun processRequest(
        source: DatePeriod,
        key: String?,
        type: OrderFilter,
        ignoreCache: Boolean
    ): Result<RateProvider<List<OrderListItem>>> = runCatching {
        val credentials = adaDao.resolveEntry()
        // Only when the cache is bypassed is a count fetched. Otherwise null is passed to the
        // lookup.
        val count = if (ignoreCache) repositoryFacade.countItems() else null
        val items = dao.lookupByKey(source, type, count, key).getOrThrow()
        RateProvider(items.mapItems { it.toOrderListItem(credentials) })
    }

    suspend fun processOrder(intent: Order, input: ImmutableList<ProductItem>, filter: Payment?): Result<Unit> = runCatching {
        val orderProducts = toOrderItems(input, intent.orderId)
        // The stored version is read before it is overwritten, so its product amounts can be
        // restored. A failed read counts as "no earlier order".
        val previous = dao.loadSession(intent.orderId).getOrNull()
        val saved = dao.syncBatch(listOf(OrderWithOrderProducts(toSummary(intent), orderProducts)))
        // If the save fails, this throws here, so no stock, entry, sync or payment step runs.
        if (saved.isFailure) {
            saved.getOrThrow()
        }
        // Give back the stock of the previously stored products, then take out the new ones
        previous?.products?.forEach { (it as Product).let { p -> gateway.trackScore(p.amount, p.productId) } }
        // Example: the stored order held 3 of product P and the new one holds 5. The gateway gets
        // +3 and then -5 for P, a net change of -2.
        orderProducts.forEach { gateway.trackScore(-it.amount, it.productId) }
        imtRepo.deleteEntry(intent.orderId)
        // Changes are synced only when an earlier version existed, that is, when an order is
        // edited rather than created.
        if (previous != null) {
            syncChanges(previous, intent, input)
        }
        notifyUser(input, intent)
        // The payment is optional, and when given it is saved as a single PaymentEntity.
        if (filter != null) {
            remoteAda.saveAllPayments(listOf(filter).map { PaymentEntity(it.paymentId, it.amount, it.rate, it.customerId, it.orderId, it.type, it.cashless, it.photo, it.createdAt, it.updatedAt, it.deletedAt, it.syncedAt) })
        }
        // Listeners are notified only after every earlier step has finished without throwing.
        catRepo.emit(Unit)
    }

    /**
     * Records the items as EXPENDITURE entries for the order. The phone is the customer's first
     * phone, or null when there is no customer or no phones.
     */
    suspend fun notifyUser(items: List<ProductItem>, intent: Order) {
        imtRepo.updateAll(
            buildPriceEntries(
                items,
                MovementIdReference(this),
                intent.orderId,
                Operation.EXPENDITURE,
                intent.customer?.phones?.firstOrNull() as String?,
                intent.createdAt
            )
        )
    }
}
