package app.gateway

import app.payment.ValueType
import app.photos.CacheApi
import app.products.update.ProductSyncClient
import kotlinx.datetime.Instant
import products.form.PriceAction
import products.form.Product
import java.util.UUID

/**
 * Each Gateway method passes its arguments unchanged to one of two collaborators and returns that
 * call's result, so the gateway holds no state or logic of its own. store handles the remote sync
 * calls (pushing products, fetching with an apiKey, paging from an Instant), and service handles
 * the rest.
 */
class ApiGateway(
    val service: CacheApi,
    private val store: ProductSyncClient
) : Gateway {
    override suspend fun replaceAll(items: List<Product>) =
        store.pushProducts(items)

    /**
     * Unlike the expression-bodied methods around it, this block body returns Unit and discards
     * any value updateByItem produces.
     */
    override suspend fun persistList(items: List<Product>) {
        service.updateByItem(items)

    }


    override suspend fun queueList(items: List<Product>) =
        service.saveAll(items)

    override suspend fun queuePulled(items: List<Product>) =
        service.savePulled(items)
    override suspend fun recordLatency(elapsed: Double, reading: UUID) =
        service.updatePrice(elapsed, reading)

    override suspend fun lookupByName(name: String) =
        service.deleteByName(name)

    override suspend fun removeAll(items: Set<UUID>) =
        service.deleteAll(items)

    override suspend fun loadAll() =
        service.fetchAllItems()

    override suspend fun findByKey(key: String) =
        service.fetchByName(key)
    override suspend fun deleteById(paging: UUID) =
        service.deleteById(paging)

    override suspend fun saveEntry(entity: String) =
        service.findByName(entity)

    override suspend fun fetchRemote(apiKey: String) =
        store.fetchStorageProducts(apiKey)

    override suspend fun markRead(id: UUID) =
        service.loadCategoryItems(id)
    /**
     * Both nullable arguments go through as they are, so saveItem alone decides what a null item
     * or reading means.
     */
    override suspend fun updateStatus(item: String?, status: Boolean, reading: UUID?) =
        service.saveItem(item, status, reading)
    override suspend fun clearAll() =
        service.countItems()

    /**
     * Both arguments go unchanged to the store's paged fetch, so results come from the sync
     * client, not the cache.
     */
    override suspend fun insertItem(item: Instant, readings: Int) =
        store.fetchProductsPage(item, readings)

    override suspend fun trackScore(score: Double, reading: UUID) =
        service.updateQuantity(score, reading)

    override suspend fun renameItem(item: String, reading: UUID?) =
        service.renameItem(item, reading)

    override suspend fun archiveItem(item: String, reading: UUID?) =
        service.removeFromCategory(item, reading)

    /**
     * The arguments keep their order: amount, reading and items fill applyDiscount's parameters
     * one to one.
     */
    override suspend fun submitBatch(amount: PriceAction, reading: Double, items: ValueType) =
        service.applyDiscount(amount, reading, items)

    override suspend fun countItems(key: String) =
        service.loadByName(key)

    override suspend fun fetchProducts() =
        service.getProductsToSynchronize()
}
