package app.photos

import app.data.AppDatabase
import app.persistence.withTransaction
import app.flow6.ImageFileStore
import app.payment.ValueType
import app.settings.SettingsFactory
import app.time.currentTime
import app.ui9.uploadProductPhotoDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.PriceAction
import products.form.Product
import java.util.UUID

class ItemRepository(
    internal val database: ImageFileStore,
    internal val session: SettingsFactory
) : CacheApi {

    /**
     * The cast requires the settings object to also be an AppDatabase; any other type throws
     * ClassCastException here, while the repository is being constructed.
     */
    internal val dao = (session as AppDatabase).productQueries

    /**
     * Each call runs its query on Dispatchers.IO, so callers may suspend from the main thread
     * without blocking it.
     */
    override suspend fun saveItem(name: String?, visible: Boolean, id: UUID?) = withContext(Dispatchers.IO) {
        searchProducts(name, visible, id)
    }

    override suspend fun fetchAllItems() = withContext(Dispatchers.IO) {
        runCatching { dao.getLatestProductUnit().executeAsOne() }
    }

    /**
     * A failure in the query or in loading photos comes back as a failed Result rather than being
     * thrown.
     */
    override suspend fun loadCategoryItems(categoryId: UUID) = runCatching {
        withContext(Dispatchers.IO) {
            dao.getProductsListItemsByCategoryId(categoryId)
                .executeAsList()
                .map { it.uploadProductPhotoDetail(database) }
        }
    }

    override suspend fun deleteById(id: UUID) = withContext(Dispatchers.IO) { fetchProductById(id) }
    override suspend fun deleteByName(name: String) = withContext(Dispatchers.IO) { deletePhotoAction(name) }
    override suspend fun deleteAll(ids: Set<UUID>) = withContext(Dispatchers.IO) { runCatching { dao.markProductsDeleted(currentTime(), ids) } }

    override suspend fun fetchByName(name: String) = withContext(Dispatchers.IO) {
        runCatching { dao.getProductByBarcode(name).executeAsOneOrNull()?.uploadProductPhotoDetail(database) }
    }


    /**
     * Errors come back as a failed Result, as in loadCategoryItems.
     */
    override suspend fun saveAll(items: List<Product>) = runCatching {
        withContext(Dispatchers.IO) { saveProductsInTransaction(items) }
    }

    /**
     * The sync's pull: a product changed here and not yet sent (a sale while the sync ran) keeps its
     * change, which the next sync sends. The check and the store are one transaction, so a change
     * made meanwhile waits for it and is not overwritten.
     */
    override suspend fun savePulled(items: List<Product>) = runCatching {
        withContext(Dispatchers.IO) {
            (session as AppDatabase).withTransaction {
                val changedHere = dao.getProductsToSynchronize().executeAsList().map { it.productId }.toSet()
                items.filter { it.productId !in changedHere }.also { saveProductsAction(it, currentTime()) }
            }
        }
    }

    override suspend fun loadByName(query: String) = withContext(Dispatchers.IO) { loadPhotoUrl(query) }
    override suspend fun countItems() = withContext(Dispatchers.IO) { dao.getProductsSize().executeAsOneOrNull() ?: 0L }

    override suspend fun renameItem(newName: String, productId: UUID?) =
        withContext(Dispatchers.IO) { runCatching { !dao.isProductTaken(newName.trim(), productId, true).executeAsOne() } }

    override suspend fun updateQuantity(newQuantity: Double, productId: UUID) =
        withContext(Dispatchers.IO) { runCatching { dao.addAmount(newQuantity, currentTime(), productId) } }

    override suspend fun updatePrice(price: Double, productId: UUID) =
        withContext(Dispatchers.IO) { runCatching { dao.updatePurchasePrice(price, currentTime(), productId) } }

    // Looks up a product by name and loads its details; null when no product matches
    override suspend fun findByName(productName: String): Result<Product?> = withContext(Dispatchers.IO) {
        runCatching {
            val productRequest = dao.findByModel(productName).executeAsOneOrNull()

            // Photo details are loaded only when a row matched.
            productRequest?.uploadProductPhotoDetail(database)
        }
    }

    override suspend fun removeFromCategory(name: String, id: UUID?) =
        withContext(Dispatchers.IO) { runCatching { !dao.isProductTaken(name.trim(), id, false).executeAsOne() } }


    /**
     * Marks the products synced (the sync's persist step after an upload), each unless it changed since, as of the
     * update time that went out: a change stamped before this mark but written after it (a sale waiting for the
     * database) is still later than that, so it goes out with the next sync.
     */
    override suspend fun updateByItem(products: List<Product>) =
        withContext(Dispatchers.IO) { dao.markSentProductsSynced(products.associate { it.productId to it.updatedAt }) }

    override suspend fun applyDiscount(action: PriceAction, value: Double, type: ValueType) =
        withContext(Dispatchers.IO) { runCatching { dao.updatePrices(action.name, type.name, value, currentTime()) } }

    override val imageStore get() = database

    override suspend fun getProductsToSynchronize() = withContext(Dispatchers.IO) {
        runCatching { dao.getProductsToSynchronize().executeAsList().map { it.uploadProductPhotoDetail(database) } }
    }

}
