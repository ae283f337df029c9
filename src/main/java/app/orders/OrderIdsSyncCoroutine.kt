package app.orders

import app.flow6.AsyncAllLauncher
import app.orders4.CursorRowMapper2
import app.orders4.OrderEntityFactory
import app.orders4.SqlQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class OrderIdsSyncCoroutine(
    private val repository: OrderRepository,
    private val orderIds: List<String>
) : suspend (CoroutineScope) -> Result<List<Boolean>> {
    /**
     * Any exception from the query or from the photo syncs comes back as a failed Result instead
     * of being thrown.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<Boolean>> = runCatching {
        val queries = repository.queries
        val orders = SqlQuery(queries, orderIds, CursorRowMapper2(OrderEntityFactory, queries, 3)).executeAsList()
        // Every loaded order is synced with its photo concurrently
        coroutineScope(AsyncAllLauncher(orders, PhotoSyncCoroutine(repository)))
    }
}
