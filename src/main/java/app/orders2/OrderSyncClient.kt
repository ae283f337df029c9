/*
 * Wraps three HTTP calls made through one Ktor client: downloading invoice bytes, reading a page
 * of orders changed since a sync time, and posting orders back to the server. Each method builds a
 * request, executes it, and wraps any Throwable raised inside the try in Result.failure, so
 * callers get failures as values rather than exceptions.
 */
package app.orders2

import kotlinx.datetime.Instant
import api.model.ApiResponse
import api.model.PaginationResponse
import order.model.OrderWithOrderProducts
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.takeFrom

internal class OrderSyncClient(
    private val api: HttpClient
) {
    /**
     * Without JvmName the JVM method name would be mangled, because the return type is the inline
     * class Result.
     */
    @JvmName("exportInvoices")
    suspend fun exportInvoices(baseUrl: String): Result<ByteArray> {
        return try {
            val inbound = HttpRequestBuilder().apply {
                url.takeFrom("storage/invoices")
                // baseUrl is added as a path segment after storage/invoices, not used as a host.
                url { appendPathSegments(baseUrl) }
                method = HttpMethod.Get
            }
            val request = HttpStatement(inbound, api).execute()
            // The whole response body is read into memory as one byte array.
            val bytes = request.readBytes()
            Result.success(bytes)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    @JvmName("fetchOrdersPage")
    suspend fun fetchOrdersPage(
        lastSyncedAt: Instant?,
        page: Int
    ): Result<PaginationResponse<List<OrderWithOrderProducts>>> {
        return try {
            val inbound = HttpRequestBuilder().apply {
                url.takeFrom("api/sync/orders")
                parameter("page", page)
                // Ktor's parameter skips null values, so a null lastSyncedAt leaves out
                // last_synced_at and only page is sent.
                parameter("last_synced_at", lastSyncedAt)
                method = HttpMethod.Get
            }
            val request = HttpStatement(inbound, api).execute()
            // body<T>() keeps the full nested generic type, so the list element type reaches
            // deserialization.
            val response = request.body<ApiResponse<PaginationResponse<List<OrderWithOrderProducts>>>>()
            // Only the data field of the envelope is returned; any other envelope fields are
            // dropped.
            Result.success(response.data)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    @JvmName("syncOrders")
    suspend fun syncOrders(orders: List<OrderWithOrderProducts>): Result<Unit> {
        return try {
            val inbound = HttpRequestBuilder().apply {
                url.takeFrom("api/sync/orders")
                setBody(OrdersToUpdate(orders))
                method = HttpMethod.Post
            }
            // The response body is never read, so success only means that execute returned without
            // throwing.
            HttpStatement(inbound, api).execute()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
