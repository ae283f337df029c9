/*
 * Finds a product by UUID, then completes it with uploadProductPhotoDetail.
 */
package app.photos

import app.ui9.uploadProductPhotoDetail
import java.util.UUID
import products.form.Product

suspend fun ItemRepository.fetchProductById(productId: UUID): Result<Product?> {
    return runCatching {
        // No matching row gives a successful null result, not a failure.
        dao.findById(productId).executeAsOneOrNull()?.let {
            it.uploadProductPhotoDetail(database)
        }
    }
}
