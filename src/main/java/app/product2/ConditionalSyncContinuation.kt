package app.product2

private suspend fun MainViewModel.conditionalSync(params: SyncParams) {
    // When skipSync is set, token validation does not run at all.
    if (params.skipSync) return
    validateToken()
}
