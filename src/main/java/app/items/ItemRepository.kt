/*
 * Implements ItemStorage over an order repository, whose dao holds local movements, and a
 * product-movement repository for remote fetch and push. Writes and sync marks go to the dao or
 * order repository, and reads give either a flow of filtered movements or pages from the remote
 * side. Only some methods wrap their work in runCatching; the others return or throw whatever
 * their delegate does.
 */
package app.items

import app.time.currentTime
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.enums.ProductMovement
import app.enums.ProductMovementDto
import app.orders4.ProductMovementEntity
import app.period.DatePeriod
import app.enums.MovementFilter
import app.enums.Operation
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.product.ProductMovementRepository
import app.order.OrderRepository
import app.rates.RateProvider
import storage.ItemStorage
import kotlinx.datetime.Instant

class ItemRepository(
    private val store: OrderRepository,
    private val api:   ProductMovementRepository) : ItemStorage
{
    /* ---------- writes  -------------------------------------------------- */
    override suspend fun storeBatch(upserts: List<UUID>, op: Operation) = store.submitOrders(upserts, op)

    override suspend fun deleteEntry(uid: UUID): Result<Unit> {
        // markMovementsDeleted gets the current time as its stamp, and any exception comes back as
        // a failed Result.
        return runCatching { store.dao.markMovementsDeleted(uid, currentTime()) }
    }

    override suspend fun replaceEntry(fromUid: UUID, toUid: UUID): Result<UUID> = runCatching { store.transferOrder(fromUid, toUid) }

    /* ---------- reads ---------------------------------------------------- */

    override fun observeFiltered(userId: UUID, type: MovementFilter, period: DatePeriod): Result<RateProvider<List<ProductMovement>>> {
        return runCatching {
            val dao = store.dao
            // The period bounds are passed as the string form of their instants and the filter as
            // its enum name.
            val query = dao.getWelriZa(period.startInstant().toString(), period.endInstant().toString(), userId, type.name)
            // Each change of the movements gives the list again, read on Dispatchers.IO.
            val s = query.asFlow().mapToList(Dispatchers.IO)

            // Only building the query and its flow runs inside runCatching, so errors raised later
            // while the flow is collected are not caught here.
            RateProvider(s)
        }
    }

    override suspend fun loadAll(): Result<List<ProductMovementEntity>> = runCatching { store.refreshOrders() }
    override suspend fun fetchPage(since: Instant, pg: Int) = api.fetchWelriZa(since, pg)
    override suspend fun fetchItems(docs: List<ProductMovementDto>) = api.pushWelriZa(docs)
    override suspend fun persistAll(ids: ArrayList<UUID>) {
        // Nothing is wrapped in a Result here, so a dao error reaches the caller.
        withContext(Dispatchers.IO) { store.dao.markMovementsSynced(ids) }
    }

    override suspend fun persistSent(sent: List<ProductMovementDto>) = withContext(Dispatchers.IO) { store.dao.markSentMovementsSynced(sent) }

    // Unlike persistSent, a dao failure here comes back as a failed Result.
    override suspend fun updatePulled(list: List<ProductMovementDto>) = runCatching { withContext(Dispatchers.IO) { store.dao.savePulled(list) } }


    override suspend fun updateAll(list: List<ProductMovementDto>):    Result<Unit>    = store.uploadOrders(list)
}
