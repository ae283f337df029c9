/*
 * Turns each emitted product list into a ProductsWithSummary for the wrapped collector, summing
 * only products with a positive amount and attaching photos from the repository's database.
 */
package app.photos

import app.orders4.Product
import kotlinx.coroutines.flow.FlowCollector
import product.list.ProductsWithSummary
import app.ui9.uploadProductPhoto

class TotalsCollector(
    private val collector: FlowCollector<ProductsWithSummary>,
    private val database: ItemRepository,
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        val size = value.size
        val total = value.filter { it.amount > 0 }.sumOf { it.amount }
        val totalPrice = value.filter { it.amount > 0 }.sumOf { it.amount * it.price }
        // Products without a purchase price drop out, so amounts 2 and 3 with purchase prices 4
        // and null give 8.
        val totalPurchasePrice = value.filter { it.amount > 0 }.mapNotNull { product ->
            val purchasePrice = product.purchasePrice ?: return@mapNotNull null
            purchasePrice * product.amount
        }.sum()

        val list = value.map { it.uploadProductPhoto(database.database) }

        collector.emit(
            ProductsWithSummary(size, total, totalPrice, totalPurchasePrice, list),
        )
    }
}
