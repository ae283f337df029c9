/*
 * Looks up countries from CountryLoader on the IO dispatcher, wrapping each outcome in a Result so
 * load failures are returned, not thrown.
 */
package app.country

import country.LocalizedCountry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import language.Language

class EntrySearchRepository {

    /**
     * Compares the query with each lowercased country code exactly, so only a lowercase query can
     * match; gives the first match's phone code, or null when none matches.
     */
    suspend fun searchByName(name: String) = withContext(Dispatchers.IO) {
        runCatching {
            withContext(Dispatchers.IO) {
                CountryLoader()
            }.find {
                it.code.lowercase() == name
            }?.phoneCode
        }
    }

    suspend fun searchByNameAndLanguage(name: String, lang: Language) = withContext(Dispatchers.IO) {
        runCatching {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    CountryLoader()
                }.map {
                    with(it) {
                        LocalizedCountry(
                            code,
                            phoneCode,
                            emoji,
                            // this.name is the country's name, not the search text
                            when(lang) {
                                Language.ENGLISH -> this.name.en
                                // Uzbek and Kazakh fall back to the Russian name, like Russian
                                // itself.
                                Language.RUSSIAN,
                                Language.UZBEK,
                                Language.KAZAKH -> this.name.ru
                            }
                        )
                    }
                }
            }.run {
                // An empty query keeps every country; otherwise name matching ignores case, e.g.
                // "rus" keeps "Russia".
                if (name.isEmpty()) {
                    this
                } else {
                    filter { country ->
                        country.name.lowercase().contains(name.lowercase()) ||
                            country.phoneCode.contains(name)
                    }
                }
            }
        }
    }

}
