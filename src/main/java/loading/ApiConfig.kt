package loading

import feedback.Feedback
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// The technical support's server calls, which app.payment3.PaymentServiceDelegate forwards to: the
// two calls the delegate makes, over the app's HTTP client.

class ApiConfig(private val client: HttpClient) {
    /** Sends one support message; fails as the request does. */
    suspend fun call(request: Feedback): Result<Any?> = runCatching {
        client.post("api/feedback") { setBody(request) }
        Unit
    }

    /** The same call with the message in a list of one. */
    suspend fun callBatch(request: Feedback): Result<Any?> = runCatching {
        client.post("api/feedback") { setBody(listOf(request)) }
        Unit
    }
}
