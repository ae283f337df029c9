/*
 * Passes a photo key to saveImageToFile with "product_photos"; exceptions become a failed Result.
 */
package app.photos

suspend fun ItemRepository.loadPhotoUrl(photoKey: String): Result<String?> {
    return runCatching {
        database.saveImageToFile("product_photos", photoKey)
    }
}
