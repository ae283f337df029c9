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
        return productOperations.findById(productId).onSuccess { dispatchers.toggle(Unit) }
    }

    suspend fun fetchByCode(barcodeOrRef: String?) = productOperations.findByName(barcodeOrRef)

    suspend fun fetchStock(ownerId: UUID) = productOperations.findByOwner(ownerId)

    suspend fun fetchPage(page: Int, columns: String) = productOperations.findPage(page, columns)

    suspend fun fetchDetails(id: UUID) = productOperations.findByRef(id)

    suspend fun fetchByPrice(categoryId: Double, subCategoryId: UUID): Result<Unit> {
        return productOperations.updateAmount(categoryId, subCategoryId).onSuccess { dispatchers.toggle(Unit) }
    }

    suspend fun syncProduct(item: Payment): Result<Unit> = runCatching {
        // A present photo is swapped for what removing it returns; if removal fails the copy is
        // inserted with no photo.
        val product = item.copy(photo = item.photo?.let { productOperations.remove(it).getOrNull() })
        productOperations.insertAll(listOf(product)).onSuccess { dispatchers.toggle(Unit) }
    }
}
