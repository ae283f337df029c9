package app.orders

import app.common.currentinstant
import java.util.UUID

suspend fun InvoicePhotoRemover(
    repository2: SessionRepository,
    imagePath: String,
    orderId: UUID
): Result<Unit> {
    return try {
        // The image is copied into invoice_photos first. Only the resulting file name, not the
        // full path, is stored on the order.
        val savedImagePath = repository2
            .dispatcher
            .saveImageToFile(
                directoryName = "invoice_photos",
                sourceImagePath = imagePath
            )
        repository2.sessionDao.updateOrderPhoto(
            photo = repository2
                .dispatcher
                .getFileName(savedImagePath),
            edited_at = currentinstant,
            order_id = orderId
        )
        Result.success(value = Unit)
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
}
