/*
 * Loads every product through the DAO, attaches its photo details from the database, and returns
 * any thrown error as a failed Result.
 */
package app.photos

import products.form.Product
import kotlinx.coroutines.coroutineScope
import app.ui9.uploadProductPhotoDetail

internal suspend fun ItemRepository.searchProductsAndNotify(): Result<List<Product>> = coroutineScope {
    runCatching {
        dao.getProducts().executeAsList()
            .map { it.uploadProductPhotoDetail(database) }
    }
}
