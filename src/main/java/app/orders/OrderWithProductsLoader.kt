/*
 * Loads the order through OrderDetailLoader on the IO dispatcher, then loads its product rows. It
 * pairs the order with those rows after convertProducts has converted them. A missing order gives
 * success with null, not a failure. Thrown errors become Result.failure.
 */
package app.orders

import app.ui9.convertProducts
import app.order2.OrderWithOrderProductToProduct
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OrderWithProductsLoader(
    repository: SessionRepository,
    orderId: UUID
): Result<OrderWithOrderProductToProduct?> {
    return try {
        val order = withContext(
            context = Dispatchers.IO
        ) { OrderDetailLoader(repository2 = repository, orderId = orderId) }
        if (order == null) return Result.success(value = null)
        // Unlike the order load above, this query runs in the caller's context.
        val products =
            repository.userDao.createOrderQuery(orderId = orderId)
                .executeAsList()
        Result.success(
            value = OrderWithOrderProductToProduct(
                order,
                products.convertProducts(
                    repository.dispatcher
                )
            )
        )
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
}
