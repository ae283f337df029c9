/*
 * Copies the image at imagePath into the invoice_photos workspace through the dispatcher, then
 * saves that file's name and the current time on the order. Any thrown error becomes a failed
 * Result.
 */
package app.orders

import app.time.currentTime
import java.util.UUID

suspend fun InvoicePhotoRemover(
    repository2: SessionRepository,
    imagePath: String,
    orderId: UUID
): Result<Unit> {
    return try {
        val savedImagePath = repository2
            .dispatcher
            .saveImageToFile(
                workspaceTitle = "invoice_photos",
                uri = imagePath
            )
        // The order row is updated only after the save returns, so it names the written file.
        repository2.sessionDao.updateOrderPhoto(
            photo = repository2
                .dispatcher
                .getFileName(savedImagePath),
            updatedAt = currentTime(),
            orderId = orderId
        )
        Result.success(value = Unit)
    } catch (e: Throwable) {
        Result.failure(exception = e)
    }
}
