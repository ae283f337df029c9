/*
 * Wraps the order-history sync endpoint: a paged GET pulls histories changed since a sync instant,
 * and a POST pushes local histories. Both calls run inside runCatching, so network, decoding and
 * cast errors come back as a failed Result instead of being thrown.
 */
package app.orders5

import api.model.ApiResponse
import api.model.PaginationResponse
import app.orderhistory.model.OrderHistoryItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import kotlinx.datetime.Instant

class OrderHistoryApi(val apiClient: HttpClient) {

    @JvmName("fetchOrderHistories")
    suspend fun fetchOrderHistories(
        lastSyncedAt: Instant,
        page: Int
    ): Result<PaginationResponse<List<OrderHistoryItem>>> = runCatching{
        val response = apiClient.get {
            url("api/sync/order_histories")
            parameter("page", page)
            parameter("last_synced_at", lastSyncedAt)
        }

        // The response envelope is unwrapped to its data field; a null data fails the non-null
        // cast, which runCatching turns into a failure Result.
        response
            .body<ApiResponse<PaginationResponse<List<OrderHistoryItem>>>>()
            .data as PaginationResponse<List<OrderHistoryItem>>
    }

    @JvmName("pushOrderHistories")
    suspend fun pushOrderHistories(orderHistories: List<OrderHistoryItem>): Result<Unit> = runCatching{
        apiClient.post {
            url("api/sync/order_histories")
            setBody(OrderHistoryToUpdate(orderHistories))
        }
    }
}
