/*
 * Forwards single and batch loads to a payment service delegate with the given feedback, returning
 * the delegate's result unchanged.
 */
package catalog

import app.payment3.PaymentServiceDelegate
import feedback.Feedback

class ProductSource(
    val source: PaymentServiceDelegate,
) {

    suspend fun loadProducts(feedback: Feedback): Result<Any?> {
        return source.callService(feedback)
    }

    suspend fun loadItems(feedback: Feedback): Result<Any?> {
        return source.callServiceBatch(feedback)
    }
}
