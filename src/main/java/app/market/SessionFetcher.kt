package app.market

import app.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the token on the IO dispatcher, off the caller's thread.
 */
class SessionFetcher(val session: LocalStorage) : TokenSource {
    override suspend fun fetchToken(): Result<String?> =
        withContext(Dispatchers.IO, ReadMarketInfoCoroutine(this, null))
}
