/*
 * Saves orders and their products in one database transaction with one shared timestamp, and
 * returns any thrown error as a failed Result.
 */
package app.orders

import app.time.currentTime
import kotlinx.coroutines.runBlocking
import order.model.OrderWithOrderProducts

suspend fun OrderItemsSaveTask(
    repository: SessionRepository,
    order: List<OrderWithOrderProducts>
): Result<Unit> {
    return try {
        val now = currentTime()
        // runBlocking runs the suspending saver inside the transaction lambda.
        repository.sessionDao.transaction { runBlocking {
            OrderItemsSaver(
                repository = repository,
                order = order,
                now = now
            )
        } }
        Result.success(value = Unit)
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
}
