package app.currency

import app.currency2.LocalizedCurrencyListItem
import app.storage.SharedPrefsStorage
import java.util.Locale
import localization.platformLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import language.Language

/**
 * The currencies come from the platform's ISO 4217 table, named and with symbols in the app's
 * language; a national currency's flag is that of the country whose code starts its own.
 */
class SearchRepositoryImpl(override val settings: SharedPrefsStorage) : SearchRepository {

    override suspend fun searchLanguages(query: String?, language: Language?): Result<List<LocalizedCurrencyListItem>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val locale = platformLocale(language ?: Language.RUSSIAN)
                java.util.Currency.getAvailableCurrencies()
                    .map { LocalizedCurrencyListItem(it.currencyCode, it.getSymbol(locale), it.getDisplayName(locale), flagOf(it.currencyCode)) }
                    .filter { query.isNullOrEmpty() || it.code.contains(query, true) || it.name.contains(query, true) }
                    .sortedBy { it.code }
            }
        }

    override fun symbolOf(code: String): String? =
        runCatching { java.util.Currency.getInstance(code).getSymbol(Locale.getDefault()) }.getOrNull()

    // Two regional indicator letters make a flag; codes of no country (XAU, XDR…) get none.
    private fun flagOf(code: String): String =
        if (code.startsWith("X")) "" else code.take(2).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
