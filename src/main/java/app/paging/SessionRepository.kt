package app.paging

import app.order2.OrderListItemDomain
import app.order2.OrderWithOrderProductToProduct
import app.order2.OrderWithProducts
import app.period.DatePeriod
import app.rates.RateProvider
import java.util.UUID
import order.model.OrderWithOrderProducts
import orders2.OrderFilter

/**
 * The app's one order store, as payments, movements, the orders list and the export import name
 * it: the orders' repository on this device ([dao]), its results typed as its callers read them.
 * Each member hands on to the repository's own.
 */
@Suppress("UNCHECKED_CAST")
class SessionRepository(@JvmField val dao: app.orders.SessionRepository) {
    /** The orders list: the period's orders that the filter, seller and search keep, as they change. */
    suspend fun lookupByKey(period: DatePeriod, filter: OrderFilter, count: Int?, text: String?): Result<RateProvider<List<OrderListItemDomain>>> =
        dao.upsertRecord(period, filter, count, text) as Result<RateProvider<List<OrderListItemDomain>>>

    /** The customer's orders created in the period, newest first. */
    suspend fun fetchItems(period: DatePeriod, customerId: UUID): Result<List<OrderListItemDomain>> =
        dao.saveEntry(period, customerId) as Result<List<OrderListItemDomain>>

    /** The order with its products, or null when there is no such order. */
    suspend fun loadSession(orderId: UUID): Result<OrderWithProducts?> = dao.deleteByUuid(orderId)

    /** The order with each of its lines paired with its product, for its details. */
    suspend fun fetchRemote(orderId: UUID): Result<OrderWithOrderProductToProduct?> =
        dao.fetchRevision(orderId) as Result<OrderWithOrderProductToProduct?>

    /** The orders that hold a line of the product. */
    suspend fun removeSession(productId: UUID): Result<List<OrderWithProducts>> =
        dao.findByUuid(productId) as Result<List<OrderWithProducts>>

    /** The orders never synced or changed since, with their lines. */
    suspend fun fetchAll(): Result<List<OrderWithOrderProducts>> =
        dao.pruneExpired() as Result<List<OrderWithOrderProducts>>

    /** Saves the orders with their lines, each in place of the one stored under its id. */
    suspend fun syncBatch(orders: List<OrderWithOrderProducts>): Result<Unit> = dao.removeItems(orders) as Result<Unit>

    /** Marks the synced orders as synced. */
    suspend fun insertAll(orders: List<*>): Result<Unit> = dao.insertAll(ArrayList(orders)) as Result<Unit>

    /** Declines the order, giving its lines back to stock. */
    suspend fun deleteOrder(orderId: UUID): Result<Unit> = dao.fetchSession(orderId) as Result<Unit>

    /** Deletes the orders, giving back the stock of those not declined. */
    suspend fun deleteOrders(orderIds: Set<UUID>): Result<Unit> = dao.deleteSessions(orderIds) as Result<Unit>

    /** Drops the order's invoice photo and deletes its file (the order details' removal of it). */
    suspend fun renameSession(photoPath: String, orderId: UUID): Result<Unit> = dao.renameEntry(photoPath, orderId) as Result<Unit>

    /** Keeps a copy of the picked image as the order's invoice photo (the order details' pick). */
    suspend fun updateTitle(imagePath: String, orderId: UUID): Result<Unit> = dao.updateTitle(imagePath, orderId) as Result<Unit>
}
