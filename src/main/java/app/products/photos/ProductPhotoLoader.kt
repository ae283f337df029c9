package app.products.photos

import products.form.Product
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Загружает фото для одного товара
class ProductPhotoLoader(
    private val product: Product,
    private val service: OrderSyncService
) {
    /**
     * File.exists blocks, so the local check runs on Dispatchers.IO.
     */
    suspend fun load() {
        // A product without a photo path has nothing to load.
        val remotePath = product.photo ?: return

        // Если фото уже есть локально — выходим
        if (withContext(Dispatchers.IO) { File(remotePath).exists() }) return

        // Получаем бинарные данные
        val result = service.deliveryStore.fetchRemote(remotePath)
        // A failed fetch ends quietly, so nothing is saved and no error propagates.
        val bytes = result.getOrElse { return }

        service.orderStore.uploadPhoto(bytes, "product_photos", remotePath)
    }
}
