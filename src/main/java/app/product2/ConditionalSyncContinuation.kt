/*
 * Calls validateToken unless params.skipSync is set, in which case it returns at once.
 */
package app.product2

internal suspend fun MainViewModel.conditionalSync(params: SyncParams) {
    if (params.skipSync) return
    validateToken()
}
