package app.market

import seller.model.MarketInformation

/** The stored market information, as [SessionFetcher] reads it; null while none is stored. */
interface TokenSource {
    suspend fun fetchToken(): Result<MarketInformation?>
}
