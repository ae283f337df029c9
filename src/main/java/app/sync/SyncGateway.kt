/*
 * Sends currency search work to a SearchRepository. send runs a saver block on Dispatchers.IO,
 * while sendWithSession calls the repository directly on the caller's dispatcher.
 */
package app.sync

import app.currency.CurrencySaver
import app.currency.SearchRepository
import app.currency.SearchRepositoryImpl
import language.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncGateway(
    val client: SearchRepository,
) {
    suspend fun send(payload: String) {
        // client must be a SearchRepositoryImpl, otherwise this cast throws ClassCastException.
        val outbound = CurrencySaver(client as SearchRepositoryImpl, payload, null)
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.IO,
            outbound as suspend CoroutineScope.() -> Unit
        )
    }

    suspend fun sendWithSession(payload: String, language: Language): Result<Any?> =
        client.searchLanguages(payload, language)
}
