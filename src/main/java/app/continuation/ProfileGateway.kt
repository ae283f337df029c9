/*
 * Serves ProfileSource calls by handing each one to one of two backends. Device registration,
 * profile fetch, item sync and marking orders synced go to api as a SessionRepository, and
 * order-history paging and upload go to store. Those api-backed calls need api to be a
 * SessionRepository at runtime, since each one casts it. Results pass through unchanged.
 */
package app.continuation

import app.orders5.OrderHistoryApi
import app.session.data.ProfileApi
import app.orderhistory.model.OrderHistoryItem
import app.time.currentTime
import api.model.PaginationResponse
import app.session.data.SessionRepository
import app.profile.ProfileSource
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

class ProfileGateway(
    private val api: ProfileApi,
    private val store: OrderHistoryApi
) : ProfileSource {
    override suspend fun isDeviceRegistered(deviceId: UUID): Result<Boolean> {
        return (api as SessionRepository).isDeviceRegistered(deviceId)
    }

    override suspend fun fetchProfile(): Result<List<OrderHistoryItem>> {
        return (api as SessionRepository).fetchProfile()
    }

    override suspend fun fetchOrders(period: Instant, limit: Int): Result<PaginationResponse<List<OrderHistoryItem>>> {
        return store.fetchOrderHistories(period, limit)
    }

    override suspend fun pushHistory(items: List<OrderHistoryItem>): Result<Unit> {
        return store.pushOrderHistories(items)
    }

    override suspend fun saveOrders(orders: ArrayList<UUID>) {
        val repository = api as SessionRepository
        withContext(Dispatchers.IO) {
            // Marks the given ids synced with one timestamp taken now, on the IO dispatcher;
            // unlike the other methods it returns no Result, so any failure is thrown to the
            // caller.
            repository.store.markSyncedByIds(currentTime(), orders)
        }
    }

    override suspend fun replaceOrders(orders: List<OrderHistoryItem>): Result<Unit> {
        return (api as SessionRepository).syncItems(orders)
    }
}
