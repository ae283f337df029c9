/*
 * Sends a promocode and an id as parameters of one POST and returns the response's success flag.
 * Any exception, from the network or from decoding, comes back as a failed Result.
 */
package app.promocode

import api.model.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PromocodeApi(private val api: HttpClient) {

    suspend fun registerPromocode(
        code: String?,
        qonversionId: String?,
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            val response: ApiResponse<Nothing?> = api
                .post("api/register_promocode") {
                    // Ktor's parameter adds nothing when the value is null.
                    parameter("code", code)
                    parameter("qonversion_id", qonversionId)
                }
                .body()

            response.success
        }
    }
}
