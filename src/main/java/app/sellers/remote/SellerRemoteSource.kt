/*
 * Wraps seller HTTP calls over a Ktor client. One GET reads a page of sellers changed since a sync
 * instant, and three POSTs send registration, update and password requests to the seller endpoint.
 * Each call runs inside runCatching, so network, decoding or cast errors come back as a failed
 * Result instead of being thrown.
 */
package app.sellers.remote

import api.model.ApiResponse
import api.model.PaginationResponse
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.Seller
import app.sellers.update.UpdateSellerRequest
import app.sellers.update.UpdateSellersPasswordRequest
import kotlinx.datetime.Instant
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

@Suppress("UNCHECKED_CAST")
class SellerRemoteSource(
    private val api: HttpClient,
) {

    @JvmName("fetchSellersPage")
    suspend fun fetchSellersPage(lastSyncedAt: Instant, page: Int): Result<PaginationResponse<List<Seller>>> = runCatching {
        val response = api.get("api/sync/sellers") {
            parameter("page", page)
            // last_synced_at is sent as the Instant's string form, and page picks which slice of
            // the changes comes back.
            parameter("last_synced_at", lastSyncedAt)
        }.body<ApiResponse<PaginationResponse<List<Seller>>>>()
        // The response envelope is unwrapped here; a null data field fails the cast and so yields
        // a failed Result.
        response.data as PaginationResponse<List<Seller>>
    }

    @JvmName("fetchSeller")
    suspend fun fetchSeller(params: RegisterSellerRequest): Result<Seller> = runCatching {
        val response = api.post("api/seller") {
            setBody(params)
        }.body<ApiResponse<Seller>>()
        response.data as Seller
    }

    @JvmName("fetchSellerByRequest")
    suspend fun fetchSellerByRequest(params: UpdateSellerRequest): Result<Seller> = runCatching {
        val response = api.post("api/seller") {
            setBody(params)
        }.body<ApiResponse<Seller>>()
        response.data as Seller
    }

    @JvmName("updateSeller")
    suspend fun updateSeller(
        body: UpdateSellersPasswordRequest
    ): Result<Seller> = runCatching {
        val response = api.post("api/seller") {
            setBody(body)
        }.body<ApiResponse<Seller>>()
        response.data as Seller
    }
}
