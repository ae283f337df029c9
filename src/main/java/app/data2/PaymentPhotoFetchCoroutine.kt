/*
 * Takes one timestamp, then inserts the payments through PaymentPhotoUploadCoroutine inside
 * repository.component.runOnIo, and returns any thrown exception as a failed Result.
 */
package app.data2

import app.time.currentTime
import app.flow6.runOnIo
import kotlinx.coroutines.CoroutineScope
import model.PaymentInput

class PaymentPhotoFetchCoroutine(
    val repository: PaymentRepository,
    val customerPayments: List<PaymentInput>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<Unit> = runCatching {
        // Read once, so every payment in the batch gets the same timestamp.
        val currentTimestamp = currentTime()
        repository.component
            .runOnIo {
                PaymentPhotoUploadCoroutine(customerPayments, repository, currentTimestamp)()
            }
    }
}
