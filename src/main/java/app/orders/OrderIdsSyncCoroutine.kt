/*
 * Loads the orders for the given ids with one SQL query and passes each one to PhotoSyncCoroutine.
 * Any exception from loading or mapping is caught by runCatching and comes back as a failed
 * Result.
 */
package app.orders

import app.flow6.asyncMapAll
import app.orders4.OrderQueries
import app.orders4.SqlQuery
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class OrderIdsSyncCoroutine(
    private val repository: SessionRepository,
    private val orderIds: List<UUID>
) : suspend (CoroutineScope) -> Result<List<Any?>> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<List<Any?>> = runCatching {
        val queries = repository.sessionDao
        // Rows become orders through OrderQueries::mapOrder before they reach the photo sync.
        val orders = SqlQuery(queries, orderIds, OrderQueries::mapOrder).executeAsList()
        // Every loaded order is synced with its photo concurrently
        @Suppress("UNCHECKED_CAST")
        asyncMapAll(orders, PhotoSyncCoroutine(repository) as suspend (Any?) -> Any?)
    }
}
