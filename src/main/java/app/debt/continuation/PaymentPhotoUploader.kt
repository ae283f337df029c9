package app.debt.continuation

import app.flow6.FileDataUrlEncoder
import app.payment2.Payment
import app.repository2.FileRepository
import kotlinx.datetime.Instant
import app.util.SuspendFunction
import ch.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wrappers.CountryWrapper

class PaymentPhotoUploader(
    private val gateway: FileRepository,
    private val store: CountryWrapper
) : SuspendFunction() {

    override fun getStore(): Store = store
    override suspend fun prepareUpload(): Any = gateway.countAll()
    override suspend fun uploadChunk(range: Instant, offset: Int): Any = gateway.upload(range, offset)
    override suspend fun uploadAll(backups: List<Payment>): Any {
        val withPhoto = backups.map {
            val photo = it.photo
            val b64 = if (photo != null) {
                // Encoding runs on the IO dispatcher, off the caller's context.
                withContext(Dispatchers.IO) {
                    FileDataUrlEncoder(photo)
                }
            } else null
            // Payments without a photo keep a null photo in the copy.
            it.copy(photo = b64)
        }
        val id = gateway.insertAll(withPhoto)
        // Payment ids are saved only after a successful insert; the insert result is returned
        // either way.
        if (id.isSuccess) {
            gateway.saveAll(backups.map { it.paymentId })
        }
        return id
    }
    override suspend fun submitPhotos(backups: List<Payment>): Any {
        // Photos are uploaded before records are deleted; returns Unit whatever deleteAll reports.
        processPhotos(backups)
        val result = gateway.deleteAll(backups)
        if (result.isSuccess) {
            gateway.saveAll(backups.map { it.paymentId })
        }
        return Unit
    }

    suspend fun processPhotos(backups: List<Payment>): Any {
        for (item in backups) {
            val filename = item.photo ?: continue
            val bytes = gateway.findByKey(filename)
            bytes.onSuccess { gateway.documentTypeHttp.putFile(it, "payment_photos", filename) }
        }
        return Unit
    }
}
