package app.refresh

/**
 * Asks the provider's source to refresh.
 */
internal suspend fun refreshJob(provider: AccountConflictStateProvider) {
    // Completes only once the source's refresh call returns.
    provider.source.refresh()
}
