/*
 * Serves market information from the session store. It falls back to the source when nothing is
 * stored or the read fails, and it stores any successful fallback result before returning it.
 */
package app.flow4

import app.coroutine2.Fetcher
import seller.model.MarketInformation
import app.market.SessionFetcher

class RetryingRequest(
    private val source: Fetcher,
    private val gateway: SessionFetcher,
) {
    suspend fun execute(): Result<MarketInformation?> {
        val outcome = gateway.fetchToken()

        // Nothing stored yet: load it from the source instead
        if (outcome.isSuccess && outcome.getOrNull() == null) {
            return executeFallback()
        }

        // A read failure is not returned; its error is replaced by whatever the fallback yields.
        if (outcome.exceptionOrNull() != null) {
            return executeFallback()
        }

        return outcome
    }

    suspend fun executeFallback(): Result<MarketInformation> {
        val payload = source.fetch()

        payload.onSuccess { information ->
            gateway.saveMarketInfo(information)
        }

        return payload
    }
}
