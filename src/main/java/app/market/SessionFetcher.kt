package app.market

import app.storage.SharedPrefsStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import seller.model.MarketInformation

/**
 * Reads the token on the IO dispatcher, off the caller's thread.
 */
class SessionFetcher(val session: SharedPrefsStorage) : TokenSource {
    /** The market information saved by [saveMarketInfo]; null while none is stored, a failure when it can't be read. */
    override suspend fun fetchToken(): Result<MarketInformation?> =
        withContext(Dispatchers.IO) {
            runCatching { session.getString("market_info")?.let { Json.decodeFromString(serializer, it) } }
        }

    /** Stores the market information as JSON under the key that [fetchToken] reads. */
    suspend fun saveMarketInfo(info: MarketInformation) {
        withContext(Dispatchers.IO) { session.putString("market_info", Json.encodeToString(serializer, info)) }
    }

    @Suppress("UNCHECKED_CAST")
    private val serializer = MarketInformation.Companion.serializer() as KSerializer<MarketInformation>
}
