package app.sync

import app.currency.CurrencySaver
import app.currency.SearchRepository
import app.currency.SearchRepositoryImpl
import language.Language
import app.util.xa_2
import x00.k0_2

internal class SyncGateway(
    private val client: SearchRepository,
) {
    suspend fun send(payload: String) {
        // Throws ClassCastException unless client is a SearchRepositoryImpl; only sendWithSession
        // works with other implementations.
        val outbound = CurrencySaver(client as SearchRepositoryImpl, payload, null)
        xa_2.E(
            k0_2.c,
            outbound
        )
    }

    suspend fun sendWithSession(payload: String, language: Language): Result<Any?> =
        client.searchLanguages(payload, language)
}
