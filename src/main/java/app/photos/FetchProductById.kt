package app.photos

import app.ui.uploadProductPhotoDetail
import java.util.UUID
import products.form.Product

suspend fun ProductRepository.fetchProductById(productId: UUID): Result<Product?> {
    return runCatching {
        // No matching row gives a successful null rather than a failure.
        dao.findById(productId).executeAsOneOrNull()?.let {
            it.uploadProductPhotoDetail(database)
        }
    }
}
