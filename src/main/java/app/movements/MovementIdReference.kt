/*
 * Resolves a movement UUID for a store and order through the repository's fetch-or-create lookup.
 */
package app.movements

import java.util.UUID

class MovementIdReference(
    private val receiver: PaymentRepository
) {


    suspend operator fun invoke(currentStoreUuid: UUID, order: UUID): UUID {

        return receiver.fetchOrCreateUuid(currentStoreUuid, order)
    }
}
