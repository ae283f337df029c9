/*
 * Saves a batch of products on the IO dispatcher inside one database transaction.
 */
package app.photos

import app.data.AppDatabase
import app.persistence.withTransaction
import app.time.currentTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.Product

suspend fun ItemRepository.saveProductsInTransaction(products: List<Product>) {
    // Read once so every product in the batch shares the same timestamp.
    val now = currentTime()

    withContext(Dispatchers.IO) {
        (session as AppDatabase).withTransaction { saveProductsAction(products, now) }
    }
}
