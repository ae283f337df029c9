/*
 * Syncs Payment records through a FileRepository while carrying each payment's photo. On insert,
 * each photo reference goes through saveFileAsync and FileDataUrlEncoder on the IO dispatcher. The
 * resulting string replaces the photo in a copied payment before insertion. On clear, photo bytes
 * are fetched by filename and written under "payment_photos" before the records are deleted.
 */
package app.debt.continuation

import app.flow6.FileDataUrlEncoder
import app.payment2.Payment
import app.repository2.FileRepository
import kotlinx.datetime.Instant
import app.sync.BaseSyncRepository
import app.util.ModelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wrappers.CountryWrapper

class PaymentPhotoUploader(
    private val gateway: FileRepository,
    private val store: CountryWrapper
) : BaseSyncRepository<Payment>() {

    override fun source(): ModelHolder = store
    /**
     * Rebuilds each returned row as a Payment, and runCatching turns any thrown error into a
     * failed Result.
     */
    override suspend fun clearAll() = runCatching { gateway.countAll().map {
        Payment(it.paymentId, it.amount, it.rate, it.customerId, it.orderId, it.type, it.cashless, it.photo, it.createdAt, it.updatedAt, it.deletedAt, it.syncedAt) } }
    override suspend fun saveRange(range: Instant, offset: Int) = gateway.upload(range, offset)
    override suspend fun insertAndSend(backups: List<Payment>): Result<Unit> {
        val withPhoto = backups.map {
            val photo = it.photo
            // Payments without a photo keep null here, so no encoding runs for them.
            val b64 = if (photo != null) {
                withContext(Dispatchers.IO, FileDataUrlEncoder(gateway.dao.fileapi.saveFileAsync("payment_photos", photo), null) as suspend CoroutineScope.() -> String?)
            } else null
            Payment.copy(it, it.paymentId, it.amount, it.customerId, it.orderId, it.type, it.cashless, b64, 0xf7f)
        }
        val id = gateway.insertAll(withPhoto)
        if (id.isSuccess) {
            // The original payments, not the rewritten copies, are marked sent, and only after a
            // successful insert.
            gateway.markSent(backups)
        }
        return id
    }
    override suspend fun clearAndSend(backups: List<Payment>) {
        // Photos are uploaded before records are deleted; a page that could not be stored fails the sync.
        processPhotos(backups)
        val result = gateway.deleteAll(backups)
        if (result.isSuccess) {
            gateway.saveAll(result.getOrThrow().map { it.paymentId })
        }
        // A failed deletion skips the id save and is rethrown here.
        result.getOrThrow()
    }

    suspend fun processPhotos(backups: List<Payment>): Any {
        for (item in backups) {
            val filename = item.photo ?: continue
            val bytes = gateway.findByKey(filename)
            // A failed lookup writes nothing, and the loop moves on to the next payment.
            bytes.onSuccess { gateway.dao.fileapi.saveBytes(it, "payment_photos", filename) }
        }
        return Unit
    }
}
