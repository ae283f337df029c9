package app.market

import seller.model.MarketInformation

/** Where the market information the app works under is kept on the device. */
interface TokenSource {
    suspend fun fetchToken(): Result<MarketInformation?>
}
