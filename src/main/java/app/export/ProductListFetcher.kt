package app.export

import app.cash.sqldelight.Query
import app.data.AppDatabase
import app.ui9.uploadProductPhotoDetail
import products.form.Product

class ProductListFetcher(
    private val repository: ProductRepository
) {
    /**
     * Loads every product row in one call, so an empty table gives an empty list.
     */
    suspend operator fun invoke(): List<Product> {
        // The cast throws ClassCastException if database is not an AppDatabase.
        val database = repository.database as AppDatabase

        // Each stored row is turned into a product one after another, suspending as needed
        return database.productQueries
            .getProducts()
            .executeAsList()
            .map { it.uploadProductPhotoDetail(repository.handler) }
    }
}
