package app.coroutines.steps

import seller.model.MarketInformation
import app.flow4.RetryingRequest

class RepositoryFacade(val repository: RetryingRequest) {
    suspend fun fetchItems() = repository.execute()

    suspend fun fetchStatus(): Result<MarketInformation> = repository.executeFallback()

    /**
     * Returns the fallback result's id, or null when the fallback fails.
     */
    suspend fun countItems(): Int? = fetchStatus().getOrNull()?.id
}
