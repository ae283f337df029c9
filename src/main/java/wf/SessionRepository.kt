package wf

import app.flow6.FileDataUrlEncoder
import app.flow6.ImageFileStore
import app.orders.OrderItemsSaveTask
import app.orders2.OrderSyncClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import order.model.OrderDto
import order.model.OrderWithOrderProducts

/**
 * The orders' side of the app's sync, as the orders' sync repository (`app.coroutines4.InvoicePhotoSender`)
 * calls it: the order store on this device ([store]), the orders' server calls ([client]) and the
 * invoice photos' files ([files]), sent as data URLs and fetched into their folder as the
 * products' photos are; each member
 * hands on to the one that does the work.
 */
class SessionRepository internal constructor(
    private val store: app.paging.SessionRepository,
    private val client: OrderSyncClient,
    private val files: ImageFileStore,
) {
    /** The orders never synced or changed since, with their lines. */
    suspend fun fetchAll(): Result<List<OrderWithOrderProducts>> = store.fetchAll()

    /** The invoice photo's file as the server takes it, a data URL; null when the file is gone. */
    @Suppress("UNCHECKED_CAST")
    suspend fun photoUrl(path: String): String? =
        withContext(Dispatchers.IO, FileDataUrlEncoder(path, null) as suspend CoroutineScope.() -> String?)

    /** Sends the orders with their lines to the server. */
    suspend fun insertAll(orders: List<OrderWithOrderProducts>): Result<Unit> = client.syncOrders(orders)

    /** Marks the orders synced on this device. */
    suspend fun markSynced(orders: List<OrderDto>): Result<Unit> = store.insertAll(orders)

    /** Marks the sent orders synced on this device, each unless it changed since it was read to be sent. */
    suspend fun markSent(orders: List<OrderDto>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { store.dao.sessionDao.markSentOrdersSynced(orders.associate { it.orderId to it.updatedAt }) }
    }

    /** The server's copy of an invoice photo. */
    suspend fun readPhoto(name: String): Result<ByteArray> = client.exportInvoices(name)

    /** Keeps a photo's bytes under the folder, by its name. */
    suspend fun uploadPhoto(bytes: ByteArray, folder: String, name: String) = files.saveBytes(bytes, folder, name)

    /** Stores the orders with their lines, each in place of the one under its id. */
    suspend fun updateAll(orders: List<OrderWithOrderProducts>): Result<Unit> = store.syncBatch(orders)

    /**
     * Stores the server's orders with their lines as [updateAll] does, but for
     * those changed here and not yet sent (a decline while the sync ran), which keep their change for
     * the next sync. The check and the store are one transaction, so a change made meanwhile waits
     * for it and is not overwritten. The stored ones.
     */
    suspend fun updatePulled(orders: List<OrderWithOrderProducts>): Result<List<OrderWithOrderProducts>> =
        withContext(Dispatchers.IO) {
            runCatching {
                store.dao.sessionDao.transactionWithResult {
                    val changedHere = store.dao.sessionDao.selectOrdersToSynchronize().executeAsList().map { it.orderId }.toSet()
                    orders.filter { it.order.orderId !in changedHere }
                        .also { runBlocking { OrderItemsSaveTask(store.dao, it) }.getOrThrow() }
                }
            }
        }

    /** One page of the server's orders changed since [since]. */
    suspend fun fetchSince(since: Instant, page: Int) = client.fetchOrdersPage(since, page)
}
