/*
 * Starts one async photo load per product in the given scope and suspends until all of them
 * finish.
 */
package app.products.photos

import products.form.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Пакетная загрузка нескольких фото
class PhotoBatchLoader(
    private val scope: CoroutineScope,
    private val products: List<Product>,
    private val service: OrderSyncService
) {
    suspend fun run(): List<Unit> =
        products.map { product ->
            scope.async {
                // Each product gets its own ProductPhotoLoader, and awaitAll rethrows the first
                // failure it sees.
                ProductPhotoLoader(product, service).load()
            }
        }.awaitAll()
}
