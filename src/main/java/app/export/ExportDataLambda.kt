package app.export

import app.dataexport.ExportEntities
import app.dataexport.ExportType
import app.ui9.UiHelpers2
import app.util.StringResourceResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.model.OrderWithOrderProducts

/**
 * Any failure while fetching, encoding or writing comes back as a failed Result instead of being
 * thrown.
 */
suspend fun ProductRepository.ExportDataLambda(mode: ExportType, path: String): Result<Unit> = runCatching {
    val json = StringResourceResolver.createJson(handler25)

    val data = when (mode) {
        ExportType.Customers -> ExportEntities(customers = withContext(Dispatchers.IO) { FetchCustomersToExport() })
        ExportType.Products -> ExportEntities(products = withContext(Dispatchers.IO) { ProductListFetcher() })

        // The helper switches to Dispatchers.IO itself.
        ExportType.Orders -> ExportEntities(orderWithProducts = loadOrdersWithProducts())

        ExportType.Expenses -> ExportEntities(expenses = withContext(Dispatchers.IO) { FetchExpensesToExport() })

        // The sets are fetched one after another, in this order.
        ExportType.All -> ExportEntities(
            products = withContext(Dispatchers.IO) { ProductListFetcher() },
            customers = withContext(Dispatchers.IO) { FetchCustomersToExport() },
            orderWithProducts = loadOrdersWithProducts(),
            expenses = withContext(Dispatchers.IO) { FetchExpensesToExport() },
            payments = withContext(Dispatchers.IO) { FetchPayments() }
        )
        ExportType.Payments -> ExportEntities(payments = withContext(Dispatchers.IO) { FetchPayments() })
        else -> null
    }

    // A mode without a branch gives null, so no file is written and the Result is still a success.
    data?.let {
        val content = json.encodeToString(ExportEntities.serializer(), it).encodeToByteArray()
        // The timestamp keeps repeated exports from sharing a file name.
        val fileName = "storebook-data-${UiHelpers2.currentDateTime().format()}.json"
        handler.writeBytesToFile(content, path, fileName)
    }
}


// Loads all orders, then fetches the items of each order separately.
private suspend fun ProductRepository.loadOrdersWithProducts(): List<OrderWithOrderProducts> {
    return withContext(Dispatchers.IO) { LoadOrdersLambda() }.map {
        OrderWithOrderProducts(it, withContext(Dispatchers.IO) { FetchOrderItems(it.orderId) })
    }
}
