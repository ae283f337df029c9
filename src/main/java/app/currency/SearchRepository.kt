package app.currency

import app.currency2.LocalizedCurrencyListItem
import app.storage.SharedPrefsStorage
import language.Language

/**
 * The currencies the market can choose from, and the store that keeps the chosen one (the JSON of
 * its Currency under "currency").
 */
interface SearchRepository {
    val settings: SharedPrefsStorage

    /** The currencies whose code or name holds [query] (all of them for an empty one), named in [language]. */
    suspend fun searchLanguages(query: String?, language: Language?): Result<List<LocalizedCurrencyListItem>>

    /** The symbol of the currency with this ISO 4217 code, or null for an unknown code. */
    fun symbolOf(code: String): String?
}
