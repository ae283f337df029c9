/*
 * Syncs product movements with the server in the same way payments are synced: a paged GET on
 * api/sync/product_movements filtered by last_synced_at, and a POST of movements to that same
 * path. Both calls return a Result, and any Throwable they throw is turned into a failure rather
 * than passed on.
 */
package app.product

import api.model.ApiResponse
import api.model.PaginationResponse
import app.enums.ProductMovementDto
import kotlinx.datetime.Instant
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class ProductMovementRepository(private val client: HttpClient) {
    @JvmName("fetchWelriZa")
    suspend fun fetchWelriZa(
        last_synced_at: Instant,
        page: Int
    ): Result<PaginationResponse<List<ProductMovementDto>>> = try {
        val response = client.get("api/sync/product_movements"){
            parameter(
                key = "page",
                value = page
            )
            parameter(
                key = "last_synced_at",
                value = last_synced_at
            )
        }

        // The ApiResponse envelope is decoded first, and its data is returned as the page of
        // movements.
        val body: ApiResponse<PaginationResponse<List<ProductMovementDto>>> = response.body()

        Result.success(body.data)
    }
    catch(e: Throwable){
        Result.failure(e)
    }

    @JvmName("pushWelriZa")
    suspend fun pushWelriZa(welriZa: List<ProductMovementDto>): Result<Unit> = try {
        client.post("api/sync/product_movements"){
            // The list is wrapped in WelriZaToUpdate, not sent bare.
            setBody(WelriZaToUpdate(welriZa))
        }
        // Success is reported as soon as post returns, without checking the response.
        Result.success(Unit)
    }
    catch (e: Throwable){
        Result.failure(e)
    }

}
