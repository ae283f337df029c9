/*
 * Exports repository data to a JSON file. The chosen ExportType decides which lists are fetched on
 * the IO dispatcher and gathered into one ExportEntities value. That value is serialized and
 * written through handler under a timestamped name. Orders come from loadOrdersWithProducts, which
 * pairs each order with its separately fetched items. Any exception along the way is returned as a
 * failed Result.
 */
package app.export

import app.dataexport.ExportEntities
import app.dataexport.ExportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import customers.Customer
import expense.model.Expense
import app.order2.OrderProduct
import app.payment2.Payment
import order.model.OrderDto
import order.model.OrderWithOrderProducts

@Suppress("UNCHECKED_CAST")
suspend fun ProductRepository.ExportDataLambda(mode: ExportType, path: String): Result<Unit> = runCatching {
    // Properties still holding their default values are written rather than dropped.
    val json = Json { encodeDefaults = true }

    // Each branch fills only the ExportEntities slots for its type and leaves the others null; a
    // type with no branch yields null, so no file is written and the Result still succeeds.
    val data = when (mode) {
        ExportType.CUSTOMERS -> ExportEntities(null, withContext(Dispatchers.IO, FetchCustomersToExport(this@ExportDataLambda, null) as suspend CoroutineScope.() -> List<Customer>), null, null, null, 29)
        ExportType.PRODUCTS -> ExportEntities(withContext(Dispatchers.IO) { ProductListFetcher(this@ExportDataLambda)() }, null, null, null, null, 30)

        ExportType.ORDERS -> ExportEntities(null, null, null, loadOrdersWithProducts(), null, 23)

        ExportType.EXPENSES -> ExportEntities(null, null, withContext(Dispatchers.IO, FetchExpensesToExport(this@ExportDataLambda, null) as suspend CoroutineScope.() -> List<Expense>), null, null, 27)

        // The five fetches run one after another, since each withContext suspends until its block
        // finishes.
        ExportType.ALL -> ExportEntities(
            withContext(Dispatchers.IO) { ProductListFetcher(this@ExportDataLambda)() },
            withContext(Dispatchers.IO, FetchCustomersToExport(this@ExportDataLambda, null) as suspend CoroutineScope.() -> List<Customer>),
            withContext(Dispatchers.IO, FetchExpensesToExport(this@ExportDataLambda, null) as suspend CoroutineScope.() -> List<Expense>),
            loadOrdersWithProducts(),
            withContext(Dispatchers.IO, FetchPayments(this@ExportDataLambda, null) as suspend CoroutineScope.() -> List<Payment>)
        )
        ExportType.DEBTS -> ExportEntities(null, null, null, null, withContext(Dispatchers.IO, FetchPayments(this@ExportDataLambda, null) as suspend CoroutineScope.() -> List<Payment>), 15)
        else -> null
    }

    data?.let {
        val content = json.encodeToString(ExportEntities.Companion.serializer() as kotlinx.serialization.KSerializer<ExportEntities>, it).encodeToByteArray()
        val fileName = "storebook-data-${Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())}.json"
        handler.writeBytesToFile(content, path, fileName)
    }
}


// Loads all orders, then fetches the items of each order separately.
private suspend fun ProductRepository.loadOrdersWithProducts(): List<OrderWithOrderProducts> {
    // One query loads the orders, then one item fetch runs per order, so three orders mean four
    // fetches in all.
    return withContext(Dispatchers.IO) { LoadOrdersLambda() }.map {
        OrderWithOrderProducts(it, withContext(Dispatchers.IO, FetchOrderItems(this, it.orderId, null) as suspend CoroutineScope.() -> List<OrderProduct>))
    }
}
