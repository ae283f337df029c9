package app.photos

import app.data.AppDatabase
import app.flow6.ImageFileStore
import app.orders4.ProductFactory
import app.orders4.ProductLookupQuery
import app.orders4.ProductQuery
import app.orders4.ProductRowMapper
import app.payment.ValueType
import app.settings.SettingsFactory
import app.ui9.uploadProductPhoto
import app.ui9.uploadProductPhotoDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.PriceAction
import products.form.Product
import java.util.UUID

class ItemRepository(
    private val database: ImageFileStore,
    private val session: SettingsFactory
) : CacheApi {

    /**
     * The cast requires the settings object to also be an AppDatabase; any other type throws
     * ClassCastException here, while the repository is being constructed.
     */
    private val dao = (session as AppDatabase).productQueries

    /**
     * Each call runs its query on Dispatchers.IO, so callers may suspend from the main thread
     * without blocking it.
     */
    suspend fun saveItem(name: String, visible: Boolean, id: UUID) = withContext(Dispatchers.IO) {
        saveItemQuery(name, visible, id)
    }

    suspend fun fetchAllItems() = withContext(Dispatchers.IO) {
        fetchAllItemsQuery()
    }

    /**
     * A failure in the query or in loading photos comes back as a failed Result rather than being
     * thrown. Most methods here throw instead.
     */
    suspend fun loadCategoryItems(categoryId: UUID) = runCatching {
        withContext(Dispatchers.IO) {
            ProductQuery(dao, categoryId, ProductRowMapper(ProductFactory.PRODUCT_FACTORY_4, dao, 4), 1)
                .executeAsList()
                .map { it.uploadProductPhoto(database) }
        }
    }

    suspend fun deleteById(id: UUID) = withContext(Dispatchers.IO) { deleteByIdQuery(id) }
    suspend fun deleteByName(name: String) = withContext(Dispatchers.IO) { deleteByNameQuery(name) }
    suspend fun deleteAll(ids: Set<UUID>) = withContext(Dispatchers.IO) { deleteAllQuery(ids) }

    suspend fun fetchByName(name: String) = withContext(Dispatchers.IO) { fetchByNameQuery(name) }


    /**
     * Errors come back as a failed Result, as in loadCategoryItems.
     */
    suspend fun saveAll(items: List<Product>) = runCatching {
        withContext(Dispatchers.IO) { saveAllQuery(items) }
    }

    suspend fun loadByName(query: String) = withContext(Dispatchers.IO) { loadByNameQuery(query) }
    suspend fun countItems() = withContext(Dispatchers.IO) { countItemsQuery() }

    suspend fun renameItem(newName: String, productId: UUID) =
        withContext(Dispatchers.IO) { renameItemQuery(newName, productId) }

    suspend fun updateQuantity(newQuantity: Double, productId: UUID) =
        withContext(Dispatchers.IO) { updateQuantityQuery(newQuantity, productId) }

    suspend fun updatePrice(price: Double, productId: UUID) =
        withContext(Dispatchers.IO) { updatePriceQuery(price, productId) }

    // Looks up a product by name and loads its details; null when no product matches
    suspend fun findByName(productName: String): Result<Product?> = withContext(Dispatchers.IO) {
        runCatching {
            val productRequest = ProductLookupQuery(
                dao = dao,
                productName = productName,
                ProductRowMapper(ProductFactory.PRODUCT_FACTORY_2, dao, 2),
                1
            ).executeAsOneOrNull()

            // Photo details are loaded only when a row matched.
            productRequest?.uploadProductPhotoDetail(database)
        }
    }

    suspend fun removeFromCategory(name: String, id: UUID) =
        withContext(Dispatchers.IO) { removeFromCategoryQuery(name, id) }


    suspend fun applyDiscount(action: PriceAction, value: Double, type: ValueType) =
        withContext(Dispatchers.IO) { applyDiscountQuery(action, value, type) }

}
