package app.photos

import products.form.Product
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import app.ui9.uploadProductPhotoDetail

/**
 * Exceptions from the query or photo mapping come back as a failed Result.
 */
internal suspend fun ItemRepository.searchProducts(searchText: String?, includeSuppliers: Boolean, id: UUID?): Result<List<Product>> = coroutineScope {
    runCatching {
        // Null text becomes an empty query, which every name starts with and contains, so the
        // exact-match and name keys alone decide the order.
        val query = searchText?.lowercase(Locale.ROOT) ?: ""
        val dao = dao
        val flag = if (includeSuppliers) 1L else 0L
        // The category join gives a product of several categories once per category: it is one tip.
        val products = dao.getProductsTips(searchText, flag, id).executeAsList().distinctBy { it.productId }

        val rawResults = products.map { product ->
            product.uploadProductPhotoDetail(database)
        }

        // Exact matches first, then prefix and substring matches, then by name.
        rawResults
            .sortedWith(
                compareBy<Product> { it.model.lowercase(Locale.ROOT) == query }.reversed()
                    .thenBy { !it.model.lowercase(Locale.ROOT).startsWith(query) }
                    .thenBy { !it.model.lowercase(Locale.ROOT).contains(query) }
                    .thenBy { it.model },
            )
            .take(50)
    }
}
