/*
 * Wraps a RetryingRequest so callers can fetch items or a status result by suspending.
 */
package app.coroutines.steps

import seller.model.MarketInformation
import app.flow4.RetryingRequest

class RepositoryFacade(val repository: RetryingRequest) {
    @JvmName("fetchItems")
    suspend fun fetchItems() = repository.execute()

    @JvmName("fetchStatus")
    suspend fun fetchStatus(): Result<MarketInformation> = repository.executeFallback()

    /**
     * Null when the status call fails or has no id, otherwise the status id.
     */
    suspend fun countItems(): Int? = fetchStatus().getOrNull()?.id
}
