package app.profile

import api.model.PaginationResponse
import app.orderhistory.model.OrderHistoryItem
import java.util.UUID
import kotlinx.datetime.Instant

/** The orders' edit histories: kept on this device and synced with the server. */
interface ProfileSource {
    suspend fun isDeviceRegistered(deviceId: UUID): Result<Boolean>

    suspend fun fetchProfile(): Result<List<OrderHistoryItem>>

    suspend fun fetchOrders(period: Instant, limit: Int): Result<PaginationResponse<List<OrderHistoryItem>>>

    suspend fun pushHistory(items: List<OrderHistoryItem>): Result<Unit>

    suspend fun saveOrders(orders: ArrayList<UUID>)

    suspend fun replaceOrders(orders: List<OrderHistoryItem>): Result<Unit>
}
