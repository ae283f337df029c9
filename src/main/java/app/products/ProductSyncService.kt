/*
 * Links the BaseSyncRepository product sync to the Gateway, which handles full and paged
 * downloads, uploads and the storing of pulled products. An upload sends copies whose photo is
 * read from its file as an encoded string, and the local list is persisted only after the server
 * accepts it. Pulled products are persisted, their photos are downloaded into the image store, and
 * each product is logged.
 */
package app.products

import app.flow6.FileDataUrlEncoder
import app.gateway.ApiGateway
import app.gateway.Gateway
import kotlinx.datetime.Instant
import app.sync.BaseSyncRepository
import products.form.Product
import ui.holder.ScreenHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.model.PaginationResponse
import timber.log.Timber

class ProductSyncService(
    private val api: Gateway,
    private val screenHolder: ScreenHolder
) : BaseSyncRepository<Product>() {
    override suspend fun clearAll(): Result<List<Product>> = api.fetchProducts()

    override fun source(): ScreenHolder = screenHolder

    override suspend fun saveRange(since: Instant, page: Int): Result<PaginationResponse<List<Product>>> =
        api.insertItem(since, page)

    override suspend fun insertAndSend(products: List<Product>): Result<Unit> {
        // The uploaded copies carry the encoded photo instead of its path
        val part1 = products.map {
        // Photos are encoded on the IO dispatcher one product at a time, because map runs in
        // order; a product without a photo gets null.
        val encoded = it.photo?.let { path ->
        withContext(Dispatchers.IO, FileDataUrlEncoder(path, null) as suspend CoroutineScope.() -> String?)
       }

        Product.`copy$default`(it, it.productId, 0.0, 0, 0.0, encoded, 16319)
      }

        val result = api.replaceAll(part1)
        if (result.isSuccess) api.persistList(products)
        return result
    }

    override suspend fun clearAndSend(products: List<Product>) {
        // A product changed here since the upload (a sale while the sync ran) keeps its change,
        // which the next sync sends: the server's copy would undo it.
        val result = api.queuePulled(products)
        val products = result.getOrNull().orEmpty()
        if (result.isSuccess) api.persistList(products)
        // A failed pull throws here, so no photos are cached and no log lines are written.
        result.getOrThrow()
        cachePhotos(products)
        products.forEach { product ->
            val productId: String = product.productId.toString()
            val name = product.model
            val reason = "Updated from backend"
            // A new formatter is built for each product and uses the device's default locale.
            val currentDate = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date())
            Timber.i("Product Updated: [ID: $productId, Name: $name], Reason: $reason, Date: $currentDate")
        }
    }

    suspend fun cachePhotos(products: List<Product>) {
        products.forEach { product: Product ->
            val productPhotoUrl = product.photo ?: return@forEach
            // Photos that fail to download are skipped
            api.fetchRemote(productPhotoUrl).onSuccess { remoteBytes ->
          (api as ApiGateway).service.imageStore.saveBytes(remoteBytes, "product_photos", productPhotoUrl)
            }
        }
    }
}
