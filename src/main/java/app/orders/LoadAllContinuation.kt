/*
 * Reads the rows from selectOrdersToSynchronize and converts each one with saveInvoice, using the
 * repository's image file store. It then pairs every converted order with the list that
 * LoadOrderItemsCoroutine returns on Dispatchers.IO. Any throwable from any step,
 * CancellationException included, is returned as Result.failure.
 */
package app.orders

import app.flow6.ImageFileStore
import app.util.saveInvoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.model.OrderDto
import order.model.OrderWithOrderProducts

internal suspend fun loadAllContinuation(repository: SessionRepository): Result<List<OrderWithOrderProducts>> {
    try {
        val store: ImageFileStore = repository.dispatcher
        val iterable = repository.sessionDao.selectOrdersToSynchronize().executeAsList()
        val saved = ArrayList<OrderDto>(if (iterable is Collection<*>) iterable.size else 10)
        for (entity in iterable) {
            saved.add(entity.saveInvoice(store))
        }
        val result = ArrayList<OrderWithOrderProducts>(saved.size)
        for (order in saved) {
            val orderId = order.orderId
            // Items load one order at a time, so the result keeps the row order of the query and
            // holds exactly one entry per order.
            val list = withContext(Dispatchers.IO, LoadOrderItemsCoroutine(repository, orderId, null) as suspend CoroutineScope.() -> List<*>)
            result.add(OrderWithOrderProducts(order, list))
        }
        return Result.success(result)
    } catch (error: Throwable) {
        return Result.failure(error)
    }
}
