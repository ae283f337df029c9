package app.orders

import app.common.currentinstant
import app.data.plugin
import order.model.OrderWithOrderProducts

suspend fun OrderItemsSaveTask(
    repository: SessionRepository,
    order: List<OrderWithOrderProducts>
): Result<Unit> {
    return try {
        // The timestamp is taken once, so every order saved in this call gets the same updatedAt.
        val now = currentinstant
        plugin(database = repository.database) {
            OrderItemsSaver(
                repository = repository,
                order = order,
                now = now
            )
        }
        Result.success(value = Unit)
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
}
