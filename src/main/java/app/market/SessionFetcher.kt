package app.market

import app.storage.SharedPrefsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import seller.model.MarketInformation

/**
 * Reads the token on the IO dispatcher, off the caller's thread.
 */
@Suppress("UNCHECKED_CAST")
class SessionFetcher(val session: SharedPrefsStorage) : TokenSource {
    override suspend fun fetchToken(): Result<MarketInformation?> =
        withContext(Dispatchers.IO, ReadMarketInfoCoroutine(this, null) as suspend CoroutineScope.() -> Result<MarketInformation?>)

    suspend fun saveMarketInfo(info: MarketInformation) {
        withContext(Dispatchers.IO, SaveMarketInfoCoroutine(this, info, null) as suspend CoroutineScope.() -> Unit)
    }
}
