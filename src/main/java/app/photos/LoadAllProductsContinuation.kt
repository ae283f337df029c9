package app.photos

import form.Product
import kotlinx.coroutines.coroutineScope
import app.ui9.UiHelpers2

/**
 * Failures come back as a failed Result; every product gets photo detail.
 */
internal suspend fun ItemRepository.searchProductsAndNotify(): Result<List<Product>> = coroutineScope {
    runCatching {
        dao.selectAllProducts().execute()
            .map { UiHelpers2.uploadProductPhotoDetail(it, adapterDao) }
    }
}
