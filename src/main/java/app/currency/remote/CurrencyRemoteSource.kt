/*
 * Adapts an EntrySearchRepository to CurrencyDataSource, forwarding name searches, with or without
 * a language, unchanged.
 */
package app.currency.remote

import app.country.EntrySearchRepository
import app.currency.CurrencyDataSource
import language.Language

class CurrencyRemoteSource(private val source: EntrySearchRepository) : CurrencyDataSource {
    override suspend fun fetchCurrency(name: String) = source.searchByName(name)

    override suspend fun fetchCurrencyWith(name: String, language: Language) = source.searchByNameAndLanguage(name, language)
}
