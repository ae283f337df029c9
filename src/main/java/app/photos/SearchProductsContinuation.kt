package app.photos

import app.orders4.ProductFactory
import app.orders4.ProductRowMapper
import app.orders4.ProductsTipsQuery
import form.Product
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import app.ui9.UiHelpers2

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
        val mapper = ProductRowMapper(ProductFactory, dao, 5)
        val products = ProductsTipsQuery(dao, searchText, flag, id, mapper).execute()

        val rawResults = products.map { product ->
            UiHelpers2.uploadProductPhotoDetail(product, adapterDao)
        }

        // Exact matches first, then prefix and substring matches, then by name.
        rawResults
            .sortedWith(
                compareBy<Product> { it.name.lowercase(Locale.ROOT) == query }.reversed()
                    .thenBy { !it.name.lowercase(Locale.ROOT).startsWith(query) }
                    .thenBy { !it.name.lowercase(Locale.ROOT).contains(query) }
                    .thenBy { it.name },
            )
            .take(50)
    }
}
