/*
 * Forwards Feedback requests to ApiConfig, one at a time or batched, returning its results
 * unchanged.
 */
package app.payment3

import feedback.Feedback
import loading.ApiConfig

class PaymentServiceDelegate(private val service: ApiConfig) {
    suspend fun callService(request: Feedback) = service.call(request)
    suspend fun callServiceBatch(request: Feedback) = service.callBatch(request)
}
