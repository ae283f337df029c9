package app.coroutine

import app.enums.ProductMovementDto
import app.gateway.ApiGateway
import app.items.ItemRepository
import app.gateway.Gateway
import storage.ItemStorage
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransferSession(val repository: ItemStorage, val service: Gateway) {

    suspend fun quote(quantity: Double, productId: UUID): Result<Unit> =
        (service as ApiGateway).trackScore(quantity, productId)

    /**
     * Returns the updateAll result. The purchase price goes to the products' store only after that
     * succeeds and only when it is set, on Dispatchers.IO.
     */
    suspend fun submit(upload: ProductMovementDto): Result<Unit> {
        // Requires repository to be an ItemRepository, otherwise this cast throws.
        val result = (repository as ItemRepository).updateAll(listOf(upload))
        result.onSuccess {
            upload.purchasePrice?.let { price ->
                val productId = upload.productId
                // The products' store behind the gateway sets the purchase price (its updatePrice).
                withContext(Dispatchers.IO) {
                    service.recordLatency(price, productId)
                }
            }
        }
        return result
    }
}
