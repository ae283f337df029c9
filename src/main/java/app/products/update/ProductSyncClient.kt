/*
 * Wraps a ktor HttpClient for product sync: it downloads raw storage product bytes, pulls changed
 * products one page at a time and pushes local products back. Each call runs inside runCatching,
 * so request and decoding errors come back as a failed Result instead of being thrown.
 */
package app.products.update

import api.model.ApiResponse
import api.model.PaginationResponse
import kotlinx.datetime.Instant
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readBytes
import io.ktor.http.appendPathSegments
import products.form.Product

class ProductSyncClient(
    private val client: HttpClient,
) {
    @JvmName("fetchStorageProducts")
    suspend fun fetchStorageProducts(apiToken: String): Result<ByteArray> =
        runCatching {
            val response =
                client.get("storage/products") {
                    // The token is added as an extra path segment after storage/products, not as a
                    // header or query parameter.
                    url { appendPathSegments(apiToken) }
                }

            // The body is returned as undecoded bytes, and the caller does the parsing.
            response.readBytes()
        }

    @JvmName("fetchProductsPage")
    suspend fun fetchProductsPage(
        lastSyncedAt: Instant,
        page: Int,
    ): Result<PaginationResponse<List<Product>>> =
        runCatching {
            val response =
                client.get("api/sync/products") {
                    parameter("page", page)
                    // ktor sends the value's toString form, which for an Instant is an ISO-8601
                    // timestamp.
                    parameter("last_synced_at", lastSyncedAt)
                }.body<ApiResponse<PaginationResponse<List<Product>>>>()
            // The ApiResponse envelope is removed, but the pagination wrapper is kept so the
            // caller can decide whether to ask for the next page.
            response.data
        }

    @JvmName("pushProducts")
    suspend fun pushProducts(products: List<Product>): Result<Unit> =
        runCatching {
            client.post("api/sync/products") {
                setBody(ProductsToUpdate(products))
            }
            // The response is discarded, so this call fails only when the request itself throws.
            Unit
        }
}
