/*
 * Inserts each payment into repository.store in list order. When a payment has a photo id,
 * repository.getPaymentPhotoUrl first resolves it to a URL.
 */
package app.data2

import kotlinx.datetime.Instant
import model.PaymentInput

class PaymentPhotoUploadCoroutine(
    val customerPayments: List<PaymentInput>,
    val repository: PaymentRepository,
    val now: Instant,
) {
    suspend operator fun invoke(): Unit {
        for (payment in customerPayments) {
            val queries = repository.store
            // getOrThrow throws on a failed lookup and stops the loop, so payments earlier in the
            // list stay inserted.
            val photoUrl = payment.photo?.let { photoId ->
                repository.getPaymentPhotoUrl(photoId).getOrThrow()
            }
            // now is written to every row, and createdAt falls back to now when it is null.
            queries.insertPayment(
                payment.amount,
                payment.rate,
                payment.customerId,
                payment.orderId,
                payment.type,
                payment.isRecalculated,
                photoUrl,
                now,
                payment.syncedAt,
                payment.paymentId,
                payment.createdAt ?: now,
            )
        }
        return Unit
    }
}
