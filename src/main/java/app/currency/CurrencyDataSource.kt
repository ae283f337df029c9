package app.currency

import language.Language

/** Looks countries up for the locale repository: a phone code by ISO code, or a searched list in a language. */
interface CurrencyDataSource {
    suspend fun fetchCurrency(name: String): Result<String?>

    suspend fun fetchCurrencyWith(name: String, language: Language): Result<List<country.LocalizedCountry>>
}
