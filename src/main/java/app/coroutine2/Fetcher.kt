package app.coroutine2

import api.model.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import seller.model.MarketInformation

/**
 * Reads the signed-in seller's market information from the server, through the app's HTTP client,
 * out of the server's envelope. The seller is the resource that `api/seller` stands for (the
 * seller form posts to it), so a GET of the same path reads it back. A failed request, or a body
 * that is not a market information envelope, is a failed Result.
 */
class Fetcher(private val client: HttpClient) {
    @JvmName("fetch")
    suspend fun fetch(): Result<MarketInformation> = runCatching {
        client.get("api/seller").body<ApiResponse<MarketInformation>>().data as MarketInformation
    }
}
