/*
 * Runs the currency repository over Robolectric's SharedPreferences. The saving test drives
 * callable objects through the local run helper on the IO dispatcher, and the search test calls
 * the repository directly inside runBlocking. JUnit builds a new instance for each test, so each
 * test gets its own repository, but both use the same preferences file name.
 */
package app.currency

import android.app.Application
import android.content.Context
import app.currency2.Currency
import app.storage.SharedPrefsStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import language.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The market's currency kept and read back, and the currency list searched by code or name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyRepositoryTest {
    /**
     * The store is the preferences file named "currency". The first read in the saving test
     * expects it to hold nothing.
     */
    private val repository = SearchRepositoryImpl(
        SharedPrefsStorage(RuntimeEnvironment.getApplication().getSharedPreferences("currency", Context.MODE_PRIVATE))
    )

    /**
     * Takes the block as Any and casts it, unchecked, to a suspend function with a CoroutineScope
     * receiver, so objects of any declared type can be passed. runBlocking holds the test thread
     * until the block, run on the IO dispatcher, returns its value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(block: Any): T = runBlocking {
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)
    }

    @Test
    fun aSavedCodeIsReadBackWithItsSymbolAndNothingSavedReadsNull() {
        assertNull(run<Currency?>(ReadCurrencyLambda(repository, null)))
        run<Unit>(CurrencySaver(repository, "USD", null))
        val read = run<Currency?>(ReadCurrencyLambda(repository, null))
        assertEquals("USD", read?.code)
        // The symbol read back is compared with whatever CodeLookup gives for the same code, so
        // the test fixes no symbol text. An unknown code such as ZZZ gives null.
        assertEquals(runBlocking { CodeLookup(repository, "USD")() }, read?.symbol)
        assertNull(runBlocking { CodeLookup(repository, "ZZZ")() })
    }

    @Test
    fun searchMatchesCodeOrNameInTheGivenLanguageAndAnEmptyQueryListsAll() = runBlocking {
        // An empty query returns the whole list, which must hold more than a hundred entries.
        val all = repository.searchLanguages("", Language.ENGLISH).getOrThrow()
        assertTrue(all.size > 100)
        val dollars = repository.searchLanguages("dollar", Language.ENGLISH).getOrThrow()
        assertTrue(dollars.any { it.code == "USD" && it.flag == "\ud83c\uddfa\ud83c\uddf8" })
        // The query "dollar" finds USD with its flag but leaves EUR out.
        assertTrue(dollars.none { it.code == "EUR" })
        // Under Russian the lowercase query "rub" still finds RUB.
        assertTrue(repository.searchLanguages("rub", Language.RUSSIAN).getOrThrow().any { it.code == "RUB" })
    }
}
