package orders.suspend

import app.payment2.Payment
import app.repository2.FileRepository
import app.ui12.Toggleable
import java.util.UUID

class ProductApiRepository(
    private val productOperations: FileRepository,
    private val dispatchers: Toggleable,
) {

    /**
     * The toggle fires only when the lookup succeeds; a failure is returned without toggling.
     */
    suspend fun fetchById(productId: UUID): Result<Unit> {
        return productOperations.findById(productId).onSuccess { dispatchers.emit(Unit) }
    }

    suspend fun fetchByCode(barcodeOrRef: String) = productOperations.findByName(barcodeOrRef)

    suspend fun fetchStock(ownerId: UUID) = productOperations.findByOwner(ownerId)

    suspend fun fetchPage(page: Int, columns: String) = productOperations.findPage(page, columns)

    suspend fun fetchDetails(id: UUID) = productOperations.findByRef(id)

    suspend fun fetchByPrice(categoryId: Double, subCategoryId: UUID): Result<Unit> {
        return productOperations.updateAmount(categoryId, subCategoryId).onSuccess { dispatchers.emit(Unit) }
    }

    suspend fun syncProduct(item: Payment): Result<Unit> = runCatching {
        // A present photo is swapped for what remove returns (its copy among the payments'
        // photos); if that fails the payment is stored with no photo. Mask 0xf7f keeps every
        // field but the photo.
        val product = Payment.copy(item, null, 0.0, null, null, null, false, item.photo?.let { productOperations.remove(it).getOrNull() }, 0xf7f)
        // The payment is stored on this device; the change signal starts its sync. A refused save is this call's failure.
        productOperations.deleteAll(listOf(product)).onSuccess { dispatchers.emit(Unit) }.getOrThrow()
    }
}
