package app.items

import clock.currentInstant
import app.orders4.OrderEntityFactory
import app.orders4.PaymentQueryLambda
import app.orders4.ProductMovementQuery
import app.period.DatePeriod
import app.enums.MovementFilter
import app.enums.Operation
import flows.flowOnDispatcher
import flows.toFlow
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.product.ProductMovementRepository
import app.order.OrderRepository
import orders.OrderRepositoryImpl
import rates.RateProvider
import storage.ItemStorage
import kotlinx.datetime.Instant
import util.mapOn

class ItemRepository(
    private val store: OrderRepository,
    private val api:   ProductMovementRepository) : ItemStorage
{
    /* ---------- writes  -------------------------------------------------- */
    override suspend fun storeBatch(upserts: List<ProductMovementDocument>, op: Operation?): Result<Unit> =store.submitOrders(upserts, op)

    override suspend fun deleteEntry(uid: UUID): Result<Unit> {
        // Requires store to be an OrderRepositoryImpl; the cast sits outside runCatching, so any
        // other type throws instead of returning a failed Result.
        val repository = store as OrderRepositoryImpl
        // Deletion stamps the current instant on the movements for uid.
        return runCatching { repository.dao.markMovementsDeleted(uid, currentInstant()) }
    }

    override suspend fun replaceEntry(fromUid: UUID, toUid: UUID): Result<Unit> =store.transferOrder(fromUid, toUid)

    /* ---------- reads ---------------------------------------------------- */

    override fun observeFiltered(uid: UUID, filter: MovementFilter, period: DatePeriod): Result<RateProvider> {
        // Same cast requirement as deleteEntry; a mismatch throws before runCatching can catch it.
        val repository = store as OrderRepositoryImpl
        return runCatching {
            val dao = repository.dao
            val query = ProductMovementQuery(
                db          = dao,
                periodStart = period.startInstant().toString(),
                periodEnd   = period.endInstant().toString(),
                orderId     = uid,
                operation   = filter.name,
                payments    = PaymentQueryLambda(OrderEntityFactory, 28, dao)
            )
            // Each emission is turned into an order list item and formatted; upstream work runs on
            // Dispatchers.IO.
            val s = query.toFlow()
                .mapOn(Dispatchers.IO)
                .flowOnDispatcher(Dispatchers.IO)
                .map { formatGrouped(it.toOrderListItem()) }

            RateProvider(s)
        }
    }

    override suspend fun loadAll():         Result<List<Invoice>>   = store.refreshOrders()
    override suspend fun fetchPage(since: Instant?, pg: Int) = api.fetchWelriZa(since, pg)
    override suspend fun fetchItems(docs: List<ProductMovementDocument>) = api.pushWelriZa(docs)
    override suspend fun persistAll(ids: ArrayList<UUID>) {
        // Nothing is wrapped in a Result here, so a failed cast or dao error reaches the caller.
        val repository = store as OrderRepositoryImpl
        withContext(Dispatchers.IO) { repository.dao.markMovementsSynced(ids) }
    }


    override suspend fun updateAll(list: List<Invoice>):    Result<Unit>    = store.uploadOrders(list)
}
