/*
 * Wraps three HTTP calls on the injected client so that each returns a Result instead of throwing:
 * a paged download of payments, an upload of payments, and a download of a debt photo.
 * fetchPayments and pushPayments use the same api/sync/payments path, one as a GET with page and
 * last_synced_at query parameters, the other as a POST with a body. Any Throwable raised while
 * sending or decoding becomes Result.failure.
 */
package app.debt

import app.payment2.Payment
import kotlinx.datetime.Instant
import api.model.ApiResponse
import api.model.PaginationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readBytes
import io.ktor.http.appendPathSegments

class DebtRepository(private val client: HttpClient) {
    @JvmName("fetchPayments")
    suspend fun fetchPayments(
        last_synced_at: Instant,
        page: Int
    ): Result<PaginationResponse<List<Payment>>> = try {
        val response = client.get("api/sync/payments") {
            parameter(
                key = "page",
                value = page
            )
            parameter(
                key = "last_synced_at",
                value = last_synced_at
            )
        }

        // The body is decoded as an ApiResponse envelope, and only its data field is handed back
        // to the caller.
        val body: ApiResponse<PaginationResponse<List<Payment>>> = response.body()

        @Suppress("UNCHECKED_CAST")
        Result.success(body.data as PaginationResponse<List<Payment>>)
    }
    catch(e: Throwable){
        Result.failure(e)
    }

    @JvmName("pushPayments")
    suspend fun pushPayments(debts: List<Payment>): Result<Unit> = try {
        // The response is never read, so success only means that post returned without throwing.
        client.post("api/sync/payments"){
            setBody(PaymentsToUpdate(debts))
        }
        Result.success(Unit)
    }
    catch (e: Throwable){
        Result.failure(e)
    }

    @JvmName("loadDebtPhoto")
    suspend fun loadDebtPhoto(path: String): Result<ByteArray> {
        return try {

            val response = client.get("storage/debt_photos"){
                // The path is added after storage/debt_photos as further segments, so "a/b.jpg"
                // requests storage/debt_photos/a/b.jpg.
                url { appendPathSegments(path) }
            }
            // The whole photo is read into memory as one array.
            val bytes: ByteArray = response.readBytes()

            Result.success(bytes)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
