package app.orders

import app.orders4.OrderEntity
import app.orders4.OrderEntityFactory
import app.orders4.OrderQuery
import app.database.QueryRowMapper
import app.flow6.AsyncAllLauncher
import app.order2.OrderWithProducts
import app.shared.ScopeRunner
import java.util.UUID

/**
 * Any Throwable, including one from a single order, is returned as a failure instead of being
 * thrown, so one bad order fails the whole list.
 */
internal suspend fun queryProductContinuation(repository: SessionRepository, productId: UUID): Result<List<OrderWithProducts>> {
    try {
        val dao = repository.sessionDao
        val list = OrderQuery(dao, productId, QueryRowMapper(OrderEntityFactory.FROM_ROW, dao, 4), 1).fetchAll()
        val block: suspend (OrderEntity) -> Any? = { item ->
            resolveProductContinuation(repository, item)
        }
        val results = ScopeRunner.runInScope(AsyncAllLauncher(list, block, null)) as List<OrderWithProducts>
        return Result.success(results)
    } catch (error: Throwable) {
        return Result.failure(error)
    }
}
