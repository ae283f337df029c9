package app.order

import app.enums.Operation
import app.enums.ProductMovementDto
import app.orders4.ProductMovementEntity
import java.util.UUID

/** The product movements' store on the device, as the movements' repository takes it. */
interface Order {
    /** Gives the movements of the orders [data] the [operation]. */
    suspend fun submitOrders(data: List<UUID>, operation: Operation)

    /** The movement of product [server] in order [local] (outside any order when null). */
    suspend fun transferOrder(local: UUID, server: UUID): UUID

    /** The movements to send to the server. */
    suspend fun refreshOrders(): List<ProductMovementEntity>

    /** Saves the movements. */
    suspend fun uploadOrders(data: List<ProductMovementDto>): Result<Unit>
}
