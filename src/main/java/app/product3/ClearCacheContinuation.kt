/*
 * Clears the view model's cache repository, passing Unit as the argument.
 */
package app.product3

suspend fun ProductViewModel.clearCache() {
    cacheRepository.clearCache(Unit)
}
