/*
 * Deletes a photo file by key; exceptions become a failed Result.
 */
package app.photos

suspend fun ItemRepository.deletePhotoAction(photoKey: String): Result<Unit> {
    return runCatching {
        database.deleteFile(photoKey)
    }
}
