/*
 * Adapts the base sync repository to order history by casting the profile source to a gateway and
 * passing fetches, pushes and replaces to it. After a successful push or replace, the order
 * history ids of the sent items are saved through the gateway. A failed push is returned to the
 * caller as a Result, while a failed replace is thrown.
 */
package app.sync9

import app.continuation.ProfileGateway
import app.orderhistory.model.OrderHistoryItem
import app.profile.ProfileSource
import kotlinx.datetime.Instant
import app.sync.BaseSyncRepository
import bridge.ReferenceBridge

class SyncRepository(
    private val repository: ProfileSource,
    private val mapper: ReferenceBridge,
) : BaseSyncRepository<OrderHistoryItem>() {
    override suspend fun clearAll() = (repository as ProfileGateway).fetchProfile()

    override fun source() = mapper

    override suspend fun saveRange(timestamp: Instant, index: Int) =
        (repository as ProfileGateway).fetchOrders(timestamp, index)

    override suspend fun insertAndSend(list: List<OrderHistoryItem>): Result<Unit> {
        val result = (repository as ProfileGateway).pushHistory(list)
        if (result.isSuccess) {
            (repository as ProfileGateway).saveOrders(ArrayList(list.map { it.orderHistoryId }))
        }
        // The push result is returned unchanged, whether or not the ids were saved.
        return result
    }

    override suspend fun clearAndSend(list: List<OrderHistoryItem>) {
        // A failed replace is thrown, so the sync fails and asks for the page again.
        val result = (repository as ProfileGateway).replaceOrders(list)
        if (result.isSuccess) {
            (repository as ProfileGateway).saveOrders(ArrayList(list.map { it.orderHistoryId }))
        }
        result.getOrThrow()
    }
}
