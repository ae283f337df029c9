/*
 * Clears the user's order photo by writing null with the current time, then deletes the file named
 * by productKey. A throw from either step gives Result.failure.
 */
package app.orders

import app.flow6.ImageFileStore
import app.time.currentTime
import java.util.UUID

internal suspend fun storeProductContinuation(repository: SessionRepository, userId: UUID, productKey: String): Result<Unit> {
    try {
        repository.sessionDao.updateOrderPhoto(null, currentTime(), userId)
        // Because the delete runs second, a failed update leaves the file untouched.
        repository.dispatcher.deleteFile(productKey)
        return Result.success(Unit)
    } catch (error: Throwable) {
        return Result.failure(error)
    }
}
