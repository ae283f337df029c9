/*
 * Fetches currency data from a remote source by code, optionally with the language from settings,
 * which falls back to Russian when settings resolve none.
 */
package app.locale

import app.currency.remote.CurrencyRemoteSource
import language.Language
import app.coroutines2.SettingsGateway

class LocaleRepository(
    private val remote: CurrencyRemoteSource,
    private val settings: SettingsGateway,
) {
    suspend fun fetchValue(code: String) = remote.fetchCurrency(code)

    suspend fun resolveLocale(code: String) =
        remote.fetchCurrencyWith(code, settings.resolveLanguage() ?: Language.RUSSIAN)
}
