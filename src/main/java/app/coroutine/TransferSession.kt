package app.coroutine

import app.enums.ProductMovementDto
import app.gateway.ApiGateway
import app.items.ItemRepository
import app.photos.ProductRepository
import app.repository.LocalStore
import app.service.Gateway
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransferSession(val repository: LocalStore, val service: Gateway) {

    suspend fun quote(quantity: Double, productId: UUID): Result<StockResponse> =
        (service as ApiGateway).trackScore(quantity, productId)

    /**
     * Returns the updateAll result. The purchase price goes to ProductRepository only after that
     * succeeds and only when it is set, on Dispatchers.IO.
     */
    suspend fun submit(upload: ProductMovementDto): Result<Unit> {
        // Requires repository to be an ItemRepository, otherwise this cast throws.
        val result = (repository as ItemRepository).updateAll(listOf(upload))
        result.onSuccess {
            upload.purchasePrice?.let { price ->
                val productId = upload.productId
                val productRepository = (service as ApiGateway).service as ProductRepository
                withContext(Dispatchers.IO) {
                    productRepository.updatePurchasePrice(price, productId)
                }
            }
        }
        return result
    }
}
