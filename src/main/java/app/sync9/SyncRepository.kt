package app.sync9

import app.continuation.ProfileGateway
import app.orderhistory.model.OrderHistoryItem
import app.period.ProfileSource
import kotlinx.datetime.Instant
import app.util.SuspendFunction
import bridge.ReferenceBridge

/**
 * Every call casts repository to ProfileGateway, so a ProfileSource that is not one fails on first
 * use.
 */
class SyncRepository(
    private val repository: ProfileSource,
    private val mapper: ReferenceBridge,
) : SuspendFunction() {
    override suspend fun load() = (repository as ProfileGateway).fetchCurrent()

    override fun getMapper() = mapper

    override suspend fun fetchPage(timestamp: Instant, index: Int) =
        (repository as ProfileGateway).saveItem(timestamp, index)

    /**
     * Sync is dispatched only after a successful save, with the ids of every item; the save result
     * is returned as is.
     */
    override suspend fun saveAll(list: List<OrderHistoryItem>): Result<Unit> {
        val result = (repository as ProfileGateway).saveAll(list)
        if (result.isSuccess) {
            (repository as ProfileGateway).dispatchSync(list.map { it.orderHistoryId })
        }
        return result
    }

    override suspend fun syncAll(list: List<OrderHistoryItem>) {
        // The replace result is not returned, so a failure here reaches no caller.
        val result = (repository as ProfileGateway).replaceAll(list)
        if (result.isSuccess) {
            (repository as ProfileGateway).dispatchSync(list.map { it.orderHistoryId })
        }
    }
}
