/*
 * Finds a product by model key, completing any match with uploadProductPhotoDetail.
 */
package app.photos

import app.ui9.uploadProductPhotoDetail
import products.form.Product

suspend fun ItemRepository.fetchProductByKey(productKey: String): Result<Product?> {
    return runCatching {
        // Trimmed to match models, which saveProductsAction also stores trimmed.
        val lookupKey = productKey.trim()
        dao.findByModel(lookupKey).executeAsOneOrNull()?.let {
            it.uploadProductPhotoDetail(database)
        }
    }
}
