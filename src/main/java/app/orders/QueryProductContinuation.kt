/*
 * Resolves every order row linked to a product id through resolveProductContinuation with
 * asyncMapAll. It wraps the list, or anything thrown on the way, in a Result.
 */
package app.orders

import app.orders4.OrderEntity
import app.flow6.asyncMapAll
import app.order2.OrderWithProducts
import java.util.UUID

internal suspend fun queryProductContinuation(repository: SessionRepository, productId: UUID): Result<List<OrderWithProducts>> {
    try {
        val dao = repository.sessionDao
        val list = dao.productOrders(productId).executeAsList()
        val block: suspend (OrderEntity) -> Any? = { item ->
            resolveProductContinuation(repository, item)
        }
        // Both casts bridge the untyped asyncMapAll, and the results are taken as
        // OrderWithProducts because that is what resolveProductContinuation returns.
        @Suppress("UNCHECKED_CAST")
        val results = asyncMapAll(list, block as suspend (Any?) -> Any?) as List<OrderWithProducts>
        return Result.success(results)
    } catch (error: Throwable) {
        return Result.failure(error)
    }
}
