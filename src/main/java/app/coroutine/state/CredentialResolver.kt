/*
 * Resolves language-scoped requests and the current currency through the sync gateway.
 * fetchByLanguage sends a key with the stored language, or Russian when none is set. resolveEntry
 * prefers a currency stored locally and read on the IO dispatcher. Only when none is found does it
 * fetch remote market data, look up the code's symbol, send the code and build a Currency.
 */
package app.coroutine.state

import app.coroutines2.SettingsGateway
import app.currency.CodeLookup
import app.currency.ReadCurrencyLambda
import app.currency.SearchRepository
import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.flow4.RetryingRequest
import app.sync.SyncGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import language.Language

class CredentialResolver(
    private val repository: SyncGateway,
    private val languageSource: SettingsGateway,
    private val entryFetcher: RetryingRequest
) {
    @JvmName("fetchByLanguage")
    suspend fun fetchByLanguage(key: String): Result<Any?> {
        val lang = languageSource.resolveLanguage() ?: Language.RUSSIAN
        return repository.sendWithSession(key, lang)
    }

    suspend fun resolveEntry(): Currency {
        // The cast throws if the gateway's client is not a SearchRepository; the same client
        // serves both the local read and the symbol lookup.
        val client = repository.client as SearchRepository
        
        @Suppress("UNCHECKED_CAST")
        val localResult = withContext(Dispatchers.IO, ReadCurrencyLambda(client, null) as suspend CoroutineScope.() -> Currency?)
        if (localResult != null) return localResult

        // Nothing stored locally: take the currency code from the remote market information.
        val response = entryFetcher.execute()
        // A failed fetch or a missing code returns CurrencyDefaults.EMPTY, skipping the lookup and
        // the send.
        val code = response.getOrNull()?.currencyCode ?: return CurrencyDefaults.EMPTY
        
        val symbol = withContext(Dispatchers.IO) { 
            CodeLookup(client, code).invoke() 
        }
        // This is reached only on the remote path, so a locally found currency never triggers the
        // send.
        repository.send(code)
        // A missing symbol becomes an empty string, so the code alone still yields a Currency.
        return Currency(code, symbol ?: "")
    }
}
